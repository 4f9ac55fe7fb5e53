/*
 * Captures the view model and both controllers so that renderScaffold can be called again with
 * exactly the same arguments each time this object is invoked.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

/** Re-runs [renderScaffold] when its recompose scope restarts. */
private class DiscoverScreenRecomposer(
    private val viewModel: DiscoverViewModel,
    private val navController: NavController,
    private val innerNavController: NavController,
    @Suppress("unused") private val flags: Int,
) {
    @Composable
    operator fun invoke() = renderScaffold(viewModel, navController, innerNavController)
}

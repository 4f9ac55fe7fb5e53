/*
 * Adapts the Discover destination to the navigation composable's signature by forwarding the
 * stored view model and both controllers to renderScaffold.
 */
package app.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

/** Content of the Discover destination. */
internal class DiscoverRouteContent(
    private val viewModel: DiscoverViewModel,
    private val navigator: NavHostController,
    private val navController: NavController,
) {
    /**
     * The animation scope and back stack entry are unused, so output depends only on the
     * constructor values.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        renderScaffold(viewModel, navigator, navController)
}

/*
 * Wraps the category screen's floating action button in a callable object that keeps the view
 * model, navigation host controller and modifier, and forwards them to CreateRecipeFab when
 * invoked during composition.
 */
package app.discover.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel

internal class DiscoverCategoryScreenContent(
    private val viewModel: DiscoverCategoryViewModel,
    private val handler: NavHostController,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        CreateRecipeFab(
            viewModel, handler, modifier
        )
    }
}

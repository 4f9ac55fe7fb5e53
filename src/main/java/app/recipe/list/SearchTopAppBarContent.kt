/*
 * Supplies the title bar's filter action by passing the active filter count from the view model to
 * ClickableContent, together with a lambda that opens the filter panel.
 */
package app.recipe.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel

@Composable
fun RowScope.SearchTopAppBarContent(
    viewModel: RecipeListViewModel,
    navController: NavController
) {
    val count = viewModel.activeFilterCount.value
    ClickableContent(count) {
        OpenFilterPanel(navController).invoke()
    }
}

/*
 * Fills a top bar row with two actions for a possibly null recipe. The first is a favorite toggle
 * whose icon comes from FavoriteActionContent, and the second is a more-options button backed by a
 * Hilt view model.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButton
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.navigation.NavController

class RecipeTopBarContent(
        private val flags: Int,
        private val navigator: NavController,
        private val recipe: Recipe?,
        private val viewModel: RecipeViewModel,
        private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The click handler and the icon read the same recipe value, so the drawn state matches
        // the state that ToggleFavoriteAction starts from.
        IconButton(onClick = ToggleFavoriteAction(viewModel, recipe)) {
            FavoriteActionContent(recipe)()
        }
        // hiltViewModel() scopes this to the current ViewModelStoreOwner, so it survives
        // recomposition.
        val moreButtonVm = hiltViewModel<RecipeMoreButtonViewModel>()
        // Passing onBack as onDelete means a delete reported by RecipeMoreButton runs the same
        // callback as leaving the screen.
        RecipeMoreButton(
                viewModel = moreButtonVm,
                navController = navigator,
                recipe = recipe,
                onDelete = onBack,
        )
    }
}

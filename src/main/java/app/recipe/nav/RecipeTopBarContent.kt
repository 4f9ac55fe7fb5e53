package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButton
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel
import g0.n2_2
import m4.k_2
import w.n1_2

class RecipeTopBarContent(
        private val flags: Int,
        private val navigator: k_2,
        private val recipe: Recipe?,
        private val viewModel: RecipeViewModel,
        private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: n1_2) {
        // The click action and the icon get the same recipe, so the label always matches what a
        // tap does.
        n2_2.a(ToggleFavoriteAction(viewModel, recipe)) {
            FavoriteActionContent(recipe)()
        }
        // viewModel() scopes this to the current ViewModelStoreOwner, so it survives
        // recomposition.
        val moreButtonVm = viewModel<RecipeMoreButtonViewModel>()
        RecipeMoreButton(
                viewModel = moreButtonVm,
                navController = navigator,
                recipe = recipe,
                onBackClick = onBack,
        )
    }
}

package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import c8.DuplicateRecipeScreen
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import m4.h_2
import m4.k_2
import m4.o0_2

class DuplicateRecipeRoute(
    private val navigator: k_2,
    private val navController: o0_2,
) {
    @Composable
    operator fun invoke(scope: r.o, entry: h_2) {
        val args = entry.a()
        // The key is case-sensitive "recipeID". Missing arguments or a missing key give null.
        val recipeId = args?.getString("recipeID")

        // With no recipe id, this route draws nothing.
        if (recipeId != null) {
            // The view model comes from the current ViewModelStoreOwner. The screen gets fresh
            // callbacks on each composition.
            val viewModel = viewModel<DuplicateRecipeViewModel>()
            DuplicateRecipeScreen(
                    vm = viewModel,
                    recipeId = recipeId,
                    addFreeRecipeAction = AddFreeRecipeAction(navController),
                    selectGrinderAction = SelectGrinderAction(navController),
                    onResult = AddRecipeResultHandler(navigator, navController)
            )
        }
    }
}

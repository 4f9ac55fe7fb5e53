package app.recipe.nav

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import m4.h_2
import m4.o0_2

class RecipeDetailsRoute(
        private val viewModel: RecipeViewModel,
        private val navController: o0_2,
        private val onBack: () -> Unit,
        private val flags: Int,
) {
    @Composable
    operator fun invoke(scope: r.o, entry: h_2) {
        // The screen works from the view model given at construction, so this route stays tied to
        // that one instance.
        RecipeScreens.RecipeRoute(viewModel, navController, onBack)
    }
}

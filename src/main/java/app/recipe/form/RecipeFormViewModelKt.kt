/*
 * Returns the form's RecipeFormViewModel for a composable, seeding its factory with the main view
 * model's form factory, the recipe and the create flag.
 */
package app.recipe.form

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.support.obtainMainViewModel
import com.bratavia.aeromatic.model.Recipe

@Composable
fun rememberRecipeFormViewModel(
    recipe: Recipe?,
    isCreate: Boolean
): RecipeFormViewModel {
    val vm = obtainMainViewModel()
    val factory = RecipeFormViewModelProviderFactory(vm.recipeFormViewModelFactory(), recipe, isCreate)
    // The factory runs only when this owner has no cached instance, so later recipe or isCreate
    // values are ignored.
    return viewModel<RecipeFormViewModel>(factory = factory)
}

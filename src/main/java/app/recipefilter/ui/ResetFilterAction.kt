/*
 * Click action that resets the view model's recipe filter flow when invoked.
 */
package app.recipefilter.ui

import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

public class ResetFilterAction(private val viewModel: RecipeFilterViewModel):()->Unit {
    override fun invoke() {
        viewModel.recipeFilterFlow.reset()
    }
}

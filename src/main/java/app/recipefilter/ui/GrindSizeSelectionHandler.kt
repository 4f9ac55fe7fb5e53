/*
 * Passes a selected set of grind sizes on to the view model's recipe filter flow.
 */
package app.recipefilter.ui

import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

/**
 * Implements a function type, so it serves directly as a selection callback.
 */
public class GrindSizeSelectionHandler(private val viewModel: RecipeFilterViewModel): (Set<GrindSize>) -> Unit {

    override fun invoke(selectedValues: Set<GrindSize>) {
        viewModel.recipeFilterFlow.setGrindSizes(selectedValues)
    }
}

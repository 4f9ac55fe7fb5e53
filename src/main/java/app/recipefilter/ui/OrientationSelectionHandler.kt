/*
 * Passes a selected set of orientations on to the view model's recipe filter flow, in the same way
 * as the equipment and grind size handlers.
 */
package app.recipefilter.ui

import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

public class OrientationSelectionHandler(private val viewModel: RecipeFilterViewModel): (Set<AeropressOrientation>) -> Unit {

    override fun invoke(selectedValues: Set< AeropressOrientation>) {
        viewModel.recipeFilterFlow.setOrientations(selectedValues)
    }
}

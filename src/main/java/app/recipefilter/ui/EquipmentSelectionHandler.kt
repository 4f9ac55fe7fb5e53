/*
 * Passes a selected set of equipment on to the view model's recipe filter flow.
 */
package app.recipefilter.ui

import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel

/**
 * Usable directly wherever a selection callback function is expected.
 */
public class EquipmentSelectionHandler(private val viewModel: RecipeFilterViewModel): (Set<RecipeEquipment>) -> Unit {

    override fun invoke(selectedValues: Set<RecipeEquipment>) {
        viewModel.recipeFilterFlow.setEquipment(selectedValues)
    }
}

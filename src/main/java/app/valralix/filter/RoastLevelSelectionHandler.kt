/*
 * Passes the roast level chips' new selection unchanged to updateRoastLevels on the view model's
 * filter flow.
 */
package app.valralix.filter

import com.bratavia.aeromatic.model.RoastLevel
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

class RoastLevelSelectionHandler(private val viewModel: ValraLixFilterViewModel) :
    (Set<RoastLevel>) -> Unit {
    override fun invoke(level: Set<RoastLevel>) {
        viewModel.valraLixFilterFlow.updateRoastLevels(level)
    }
}

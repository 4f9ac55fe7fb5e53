/*
 * Calls reset() on the view model's filter flow and serves as the clear-all button's click
 * callback.
 */
package app.valralix.filter

import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

class ResetFilterAction(private val viewModel: ValraLixFilterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.valraLixFilterFlow.reset()
    }
}

/*
 * Zero-argument callback that resets the view model's filter flow each time it is invoked.
 */
package valralix

import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel

class ResetListAction(
    private val viewModel: ValraLixListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.valraLixFilterFlow.reset()
    }
}

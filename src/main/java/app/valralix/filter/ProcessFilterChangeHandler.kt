/*
 * Forwards the process chips' new selection set unchanged to updateProcesses on the view model's
 * filter flow.
 */
package app.valralix.filter

import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

class ProcessFilterChangeHandler(private val viewModel: ValraLixFilterViewModel) : (Set<BeanProcess>) -> Unit {
    override fun invoke(process: Set<BeanProcess>) {
        viewModel.valraLixFilterFlow.updateProcesses(process)
    }
}

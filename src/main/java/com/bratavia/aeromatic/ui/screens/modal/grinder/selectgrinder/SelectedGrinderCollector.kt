/*
 * Copies each emitted selected grinder, including null when none is selected, into the view
 * model's selectedGrinder state.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder

import com.bratavia.aeromatic.model.Grinder
import kotlinx.coroutines.flow.FlowCollector

class SelectedGrinderCollector(
    private val viewModel: SelectGrinderViewModel
) : FlowCollector<Grinder?> {

    override suspend fun emit(value: Grinder?) {
        viewModel.selectedGrinder.value = value
    }
}

/*
 * Splits each emitted grinder list into built-in and custom grinders and writes both into the view
 * model's Compose state.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder

import com.bratavia.aeromatic.model.Grinder
import kotlinx.coroutines.flow.FlowCollector

class GrinderListCollector(
    private val viewModel: SelectGrinderViewModel
): FlowCollector<List<Grinder>> {

    override suspend fun emit(value: List<Grinder>) {
        // The two filter passes keep source order, and each grinder lands in exactly one of the
        // two lists.
        viewModel.builtInGrinders.value = value.filter { it.isBuiltIn }
        viewModel.customGrinders.value = value.filter { !it.isBuiltIn }
    }
}

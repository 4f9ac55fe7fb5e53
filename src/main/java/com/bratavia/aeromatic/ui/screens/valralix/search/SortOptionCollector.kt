/*
 * Stores each distinct sort option on the view model, updates the ascending toggle, and reruns
 * applyFilters.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLixSortOption
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionCollector(
    private val model: ValraLixSearchViewModel,
) : FlowCollector<ValraLixSortOption> {
    override suspend fun emit(sortOption: ValraLixSortOption) {
        model.sortOption = sortOption
        // The ascending toggle is enabled for every key except ROASTER.
        model.isAscendingEnabled.value = sortOption.key != ValraLixSortOptionKey.ROASTER
        ValraLixSearchViewModel.applyFilters(model)
    }
}

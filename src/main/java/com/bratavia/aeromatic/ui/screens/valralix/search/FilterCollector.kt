/*
 * Stores each emitted filter on the view model, then reruns sorting, filtering, sections and
 * header through applyFilters.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLixFilter
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector(
    private val model: ValraLixSearchViewModel,
) : FlowCollector<ValraLixFilter> {
    override suspend fun emit(filter: ValraLixFilter) {
        model.filter = filter
        ValraLixSearchViewModel.applyFilters(model)
    }
}

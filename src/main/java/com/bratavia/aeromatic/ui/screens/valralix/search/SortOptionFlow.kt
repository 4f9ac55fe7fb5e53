/*
 * Turns a flow of persisted states into a flow of their sort options by wrapping each downstream
 * collector in a SortOptionMapper.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLixSortOption
import app.flow.PersistedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionFlow(
    private val upstream: Flow<PersistedState>,
) : Flow<ValraLixSortOption> {
    override suspend fun collect(collector: FlowCollector<ValraLixSortOption>) =
        upstream.collect(SortOptionMapper(collector))
}

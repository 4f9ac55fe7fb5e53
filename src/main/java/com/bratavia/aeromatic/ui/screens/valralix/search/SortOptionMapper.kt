/*
 * Passes only the sortOption of each persisted state to the wrapped collector, discarding the rest
 * of the state.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLixSortOption
import app.flow.PersistedState
import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionMapper(private val collector: FlowCollector<ValraLixSortOption>) :
    FlowCollector<PersistedState> {
    override suspend fun emit(persistedState: PersistedState) =
        collector.emit(persistedState.sortOption)
}

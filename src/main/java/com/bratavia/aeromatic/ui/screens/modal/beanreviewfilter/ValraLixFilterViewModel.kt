/*
 * Exposes the store's filter flow plus three flows that each re-emit one field of every filter
 * value: roast levels, processes or stars.
 */
package com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter

import androidx.lifecycle.ViewModel
import app.flow.ValraLixFilterStore
import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.ValraLixFilter
import com.bratavia.aeromatic.model.RoastLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValraLixFilterViewModel(
    val valraLixFilterFlow: ValraLixFilterStore
) : ViewModel() {

    // Стан фільтра
    val filter: Flow<ValraLixFilter> = valraLixFilterFlow.filter

    // Похідні flow для UI
    val roastLevelFilterFlow = RoastLevelFlow(filter)
    /**
     * These are cold flows: every collector starts its own collection of the source filter flow.
     */
    val processFilterFlow = ProcessFlow(filter)
    val starsFilterFlow = StarsFlow(filter)

    // Окремі проміжні flow для кожного поля
    class RoastLevelFlow(
        private val source: Flow<ValraLixFilter>
    ) : Flow<Set<RoastLevel>> {
        override suspend fun collect(collector: FlowCollector<Set<RoastLevel>>) {
            // No deduplication happens here, so the same set is emitted again whenever any other
            // filter field changes.
            source.collect { filter -> collector.emit(filter.roastLevels) }
        }
    }

    class ProcessFlow(
        private val source: Flow<ValraLixFilter>
    ) : Flow<Set<BeanProcess>> {
        override suspend fun collect(collector: FlowCollector<Set<BeanProcess>>) {
            source.collect { filter -> collector.emit(filter.processes) }
        }
    }

    class StarsFlow(
        private val source: Flow<ValraLixFilter>
    ) : Flow<Set<Int>> {
        override suspend fun collect(collector: FlowCollector<Set<Int>>) {
            source.collect { filter -> collector.emit(filter.stars) }
        }
    }
}

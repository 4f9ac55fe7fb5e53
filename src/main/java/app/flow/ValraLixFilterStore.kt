package app.flow

import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RoastLevel
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The bean-review filter, kept in memory like the recipe filter (FilterStoreImpl): each update
 * replaces one set and leaves the others as they were.
 */
class ValraLixFilterStore {
    private val mutableFilter: MutableStateFlow<ValraLixFilter> = MutableStateFlow(defaultValraLixFilter)

    val filter: StateFlow<ValraLixFilter> = mutableFilter.asStateFlow()

    fun updateRoastLevels(value: Set<RoastLevel>) {
        mutableFilter.value = mutableFilter.value.copy(roastLevels = value)
    }

    fun updateProcesses(value: Set<BeanProcess>) {
        mutableFilter.value = mutableFilter.value.copy(processes = value)
    }

    fun updateStars(value: Set<Int>) {
        mutableFilter.value = mutableFilter.value.copy(stars = value)
    }

    fun reset() {
        mutableFilter.value = defaultValraLixFilter
    }
}

typealias AppStateHolder = ValraLixFilterStore

/** No set chosen: every review matches. */
val defaultValraLixFilter = ValraLixFilter(emptySet(), emptySet(), emptySet())

/** The number of non-empty sets, shown as the filter badge; above 0 the filter is active. */
fun ValraLixFilter.countFilters(): Int = listOf(roastLevels, processes, stars).count { it.isNotEmpty() }

/** Each non-empty set of the filter must hold the review's value. */
fun ValraLix.matchesFilter(filter: ValraLixFilter): Boolean =
    (filter.roastLevels.isEmpty() || roastLevel in filter.roastLevels) &&
        (filter.processes.isEmpty() || process in filter.processes) &&
        (filter.stars.isEmpty() || stars in filter.stars)

/*
 * Exposes a recipe filter store's filter as three derived flows, one per filter field, plus a
 * premium flag. Each derived flow, when collected, collects the source and wraps its downstream
 * collector in one that forwards only its own set. Every source emission therefore yields one
 * downstream emission, even when that set is unchanged. Construction launches one coroutine in
 * viewModelScope that refreshes the subscription status and sets premium; until it finishes, or if
 * it fails, premium stays false.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipefilter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeFilter
import app.flow.FilterStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.subscription.SubscriptionManager
import kotlin.coroutines.cancellation.CancellationException

class RecipeFilterViewModel(
    val recipeFilterFlow: FilterStore,
    val subscriptionManager: SubscriptionManager
) : ViewModel() {
    /**
     * Each collect on a derived flow below calls collect on this source again, so three collectors
     * mean three separate collections of it.
     */
    val filter = recipeFilterFlow.filter
    val aeropressOrientations = AeropressOrientationFlow(filter)
    val grindSizes = GrindSizeFlow(filter)
    val equipment = EquipmentFlow(filter)
    /**
     * Compose state, so UI reading it recomposes when it changes; only the init coroutine writes
     * it.
     */
    val premium = mutableStateOf(false)

    class AeropressOrientationFlow(private val source: Flow<RecipeFilter>) :
        Flow<Set<AeropressOrientation>> {

        override suspend fun collect(collector: FlowCollector<Set<AeropressOrientation>>) {
            source.collect(AeropressOrientationCollector(collector))
        }

        class AeropressOrientationCollector(private val downstream: FlowCollector<Set<AeropressOrientation>>) :
            FlowCollector<RecipeFilter> {
            override suspend fun emit(value: RecipeFilter) {
                // No distinct check here: a change to another field of the filter re-emits the
                // same orientation set.
                downstream.emit(value.aeropressOrientations)
            }
        }
    }

    class GrindSizeFlow(private val source: Flow<RecipeFilter>) :
        Flow<Set<GrindSize>> {

        override suspend fun collect(collector: FlowCollector<Set<GrindSize>>) {
            source.collect(GrindSizeCollector(collector))
        }

        class GrindSizeCollector(private val downstream: FlowCollector<Set<GrindSize>>) :
            FlowCollector<RecipeFilter> {
            override suspend fun emit(value: RecipeFilter) {
                downstream.emit(value.grindSizes)
            }
        }
    }

    class EquipmentFlow(private val source: Flow<RecipeFilter>) :
        Flow<Set<RecipeEquipment>> {

        override suspend fun collect(collector: FlowCollector<Set<RecipeEquipment>>) {
            source.collect(EquipmentCollector(collector))
        }

        class EquipmentCollector(private val downstream: FlowCollector<Set<RecipeEquipment>>) :
            FlowCollector<RecipeFilter> {
            override suspend fun emit(value: RecipeFilter) {
                downstream.emit(value.equipment)
            }
        }
    }

    init {
        viewModelScope.launch {
            try {
                val status = subscriptionManager.refreshStatus()
                premium.value = status.level.isPremium
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

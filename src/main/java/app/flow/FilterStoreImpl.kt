/*
 * Keeps the recipe filter in one MutableStateFlow seeded from RecipeFilterDefaults and exposes it
 * read-only. Each setter copies the current filter with one set swapped in, and reset stores the
 * default object again.
 */
package app.flow

import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FilterStoreImpl : FilterStore {
    private val mutableFilter: MutableStateFlow<RecipeFilter> =
        MutableStateFlow(RecipeFilterDefaults.defaultFilter)

    override val filter: StateFlow<RecipeFilter> = mutableFilter.asStateFlow()

    /**
     * StateFlow ignores a value equal to the current one, so passing a set equal to the stored set
     * sends nothing to collectors.
     */
    override fun setGrindSizes(value: Set<GrindSize>) {
        mutableFilter.value = mutableFilter.value.copy(grindSizes = value)
    }

    override fun setEquipment(value: Set<RecipeEquipment>) {
        mutableFilter.value = mutableFilter.value.copy(equipment = value)
    }

    override fun setOrientations(value: Set<AeropressOrientation>) {
        mutableFilter.value = mutableFilter.value.copy(aeropressOrientations = value)
    }

    override fun reset() {
        mutableFilter.value = RecipeFilterDefaults.defaultFilter
    }
}

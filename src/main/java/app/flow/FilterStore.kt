/*
 * Contract for holding the current recipe filter: readers observe it as a StateFlow, each setter
 * replaces one of its sets, and reset returns it to defaults.
 */
package app.flow

import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeFilter
import kotlinx.coroutines.flow.StateFlow

interface FilterStore {
    val filter: StateFlow<RecipeFilter>

    fun setGrindSizes(value: Set<GrindSize>)
    fun setEquipment(value: Set<RecipeEquipment>)
    fun setOrientations(value: Set<AeropressOrientation>)
    fun reset()
}

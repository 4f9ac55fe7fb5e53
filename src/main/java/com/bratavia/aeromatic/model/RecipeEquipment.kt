package com.bratavia.aeromatic.model

import c9.i_2
import c9.w_2

import com.bratavia.aeromatic.R

enum class RecipeEquipment {
    @w_2("none")
    NONE,
    @w_2("flow_control")
    FLOW_CONTROL,
    @w_2("metal_filter")
    METAL_FILTER,
    @w_2("prismo")
    PRISMO,
    /**
     * Only UNKNOWN is marked i_2 instead of w_2.
     */
    @i_2
    UNKNOWN;

    /**
     * Null only for UNKNOWN, so callers must handle a missing label. The exhaustive when makes any
     * new constant supply both resource ids.
     */
    val stringResId: Int?
        get() = when (this) {
            NONE -> R.string.recipe_equipment_none
            FLOW_CONTROL -> R.string.recipe_equipment_flow_control
            METAL_FILTER -> R.string.recipe_equipment_metal_filter
            PRISMO -> R.string.recipe_equipment_prismo
            UNKNOWN -> null
        }

    val shortStringResId: Int?
        get() = when (this) {
            NONE -> R.string.recipe_equipment_none_short
            FLOW_CONTROL -> R.string.recipe_equipment_flow_control_short
            METAL_FILTER -> R.string.recipe_equipment_metal_filter_short
            PRISMO -> R.string.recipe_equipment_prismo_short
            UNKNOWN -> null
        }
}

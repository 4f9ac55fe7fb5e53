/*
 * Lists the brewing accessories a recipe can name, each with its JSON name and Android string
 * resources for a full and a short label. If the Jackson mapper enables
 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, an unrecognized JSON value becomes UNKNOWN instead
 * of failing.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

import com.bratavia.aeromatic.R

enum class RecipeEquipment {
    @JsonProperty("none")
    NONE,
    @JsonProperty("flow_control")
    FLOW_CONTROL,
    @JsonProperty("metal_filter")
    METAL_FILTER,
    @JsonProperty("prismo")
    PRISMO,
    /**
     * Only UNKNOWN is marked JsonEnumDefaultValue instead of JsonProperty.
     */
    @JsonEnumDefaultValue
    UNKNOWN;

    val stringResId: Int?
        get() = when (this) {
            NONE -> R.string.recipe_equipment_none
            FLOW_CONTROL -> R.string.recipe_equipment_flow_control
            METAL_FILTER -> R.string.recipe_equipment_metal_filter
            PRISMO -> R.string.recipe_equipment_prismo
            // UNKNOWN has no label in either property, so callers must handle null.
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

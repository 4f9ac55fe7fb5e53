/*
 * Holds a grinder profile. It has an id and timestamps, make and model, built-in and user-modified
 * flags, dial units with the separator between them, setting ranges for the grinder and for the
 * aeropress, and a map from string keys to GrinderSetting. The companion's new builds a fresh,
 * non-built-in grinder with a random UUID.
 */
package com.bratavia.aeromatic.model

import java.util.Date
import java.util.UUID

data class Grinder(
        val id: String,
        val creationDate: Date = Date(),
        val modificationDate: Date = Date(),
        val make: String = "",
        val model: String = "",
        val isBuiltIn: Boolean = false,
        val isUserModified: Boolean = false,
        val units: List<GrinderUnit> = emptyList(),
        val unitSeparator: String = ".",
        val range: GrinderRange,
        val recipeCalvaRel: Map<String, GrinderSetting> = emptyMap(),
) {
    /**
     * new passes one date to both timestamps, so the two dates start out equal. The grinder range
     * runs from 0 to 20 and the aeropress range from 6 to 12, each as a single-value setting.
     */
    companion object {
        /**
         * Create a new grinder with a single click unit and default ranges
         */
        fun new(creationDate: Date = Date()) = Grinder(
                id = UUID.randomUUID().toString(),
                creationDate = creationDate,
                modificationDate = creationDate,
                make = "",
                model = "",
                isBuiltIn = false,
                isUserModified = false,
                units = listOf(GrinderUnit(GrinderUnitLabel.CLICK)),
                unitSeparator = ".",
                range = GrinderRange(
                        GrinderUnitRange(GrinderSetting(listOf(0)), GrinderSetting(listOf(20))),
                        GrinderUnitRange(GrinderSetting(listOf(6)), GrinderSetting(listOf(12)))
                ),
                recipeCalvaRel = emptyMap()
        )
    }
}

/*
 * Stores a grinder setting as a list of integers. Jackson reads and writes it as a plain JSON
 * array, and it converts to and from dot-separated text.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

data class GrinderSetting(
    @field:JsonValue
    val values: List<Int> = emptyList(),
) {
    companion object {
        val empty: GrinderSetting
            get() = GrinderSetting(emptyList())

        @JsonCreator
        @JvmStatic
        fun fromArray(array: Array<Int>): GrinderSetting = GrinderSetting(array.toList())

        fun fromString(string: String): GrinderSetting? {
            val segments = string.split(".").mapNotNull { it.toIntOrNull() }
            // The counts differ when any segment is not an integer. For example, "3.x" has two
            // segments but only one integer, so it gives null. An empty string also gives null.
            if (string.split(".").size != segments.size) {
                // There were some unparseable integers
                return null
            }

            return GrinderSetting(values = segments)
        }
    }

    /**
     * Inverse of fromString: [3, 2] gives "3.2".
     */
    override fun toString(): String = values.joinToString(".") { it.toString() }
}

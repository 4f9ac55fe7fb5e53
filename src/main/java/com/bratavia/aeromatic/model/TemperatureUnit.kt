/*
 * Enumerates temperature scales and maps each one to its display string resource.
 */
package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

enum class TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    val stringResId: Int
        get() {
            // Because this when is exhaustive, a new scale fails to compile until it gets a
            // resource.
            return when (this) {
                CELSIUS -> R.string.temperature_unit_celsius
                FAHRENHEIT -> R.string.temperature_unit_fahrenheit
            }
        }
}

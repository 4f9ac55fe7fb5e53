/*
 * Bundles the user's display units, timer-sound and background-notification toggles, app theme and
 * a nullable selected grinder ID into one immutable value.
 */
package com.bratavia.aeromatic.model

data class Settings(
    val coffeeAmountUnit: CoffeeAmountUnit,
    val waterAmountUnit: WaterAmountUnit,
    val temperatureUnit: TemperatureUnit,
    val brewingRatioUnit: BrewingRatioUnit,
    val timerSounds: Boolean,
    val backgroundNotifications: Boolean,
    val appTheme: AppTheme,
    val selectedGrinderID: String?
)

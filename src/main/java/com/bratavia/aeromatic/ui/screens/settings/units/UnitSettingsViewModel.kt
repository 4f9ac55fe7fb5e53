/*
 * Gives the units page its settings as a live stream plus a one-time snapshot, and forwards
 * water-amount and temperature-unit choices to the settings editor.
 */
package com.bratavia.aeromatic.ui.screens.settings.units

import androidx.lifecycle.ViewModel
import app.flow.SettingsEditor
import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import kotlinx.coroutines.flow.Flow

/**
 * The units page's settings; the coffee and ratio rows write through settingsRepository directly.
 */
class UnitSettingsViewModel(
    val settingsRepository: SettingsEditor
) : ViewModel() {
    val settings: Flow<Settings> = settingsRepository.getSettingsFlow()
    /**
     * Read once at construction, so this value never reflects later changes.
     */
    val initialSettings: Settings = settingsRepository.getSettings()

    suspend fun updateWaterAmountUnit(unit: WaterAmountUnit) = settingsRepository.setWaterAmountUnit(unit)

    suspend fun updateTemperatureUnit(unit: TemperatureUnit) = settingsRepository.setTemperatureUnit(unit)
}

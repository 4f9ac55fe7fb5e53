/*
 * Contract for reading the app's user settings, both as a one-off snapshot and as observable
 * state, and for changing each setting through its own suspending setter.
 */
package app.flow

import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.model.BrewingRatioUnit
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import kotlinx.coroutines.flow.StateFlow

interface SettingsEditor {
    // --- Settings Operations ---
    fun getSettings(): Settings
    /**
     * Unlike getSettings, this lets observers react to later changes made through the setters.
     */
    fun getSettingsFlow(): StateFlow<Settings>

    // --- Setting Changes ---
    suspend fun setAppTheme(theme: AppTheme)
    suspend fun setWaterAmountUnit(unit: WaterAmountUnit)
    suspend fun setCoffeeAmountUnit(unit: CoffeeAmountUnit)
    suspend fun setTemperatureUnit(unit: TemperatureUnit)
    suspend fun setBrewingRatioUnit(unit: BrewingRatioUnit)
    suspend fun setTimerSounds(enabled: Boolean)
    suspend fun setBackgroundNotifications(enabled: Boolean)

    /**
     * Unlike the other setters, this one takes null, so the selected grinder can be cleared.
     */
    suspend fun setSelectedGrinderId(grinderId: String?)
}

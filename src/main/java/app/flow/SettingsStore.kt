/*
 * Keeps the user's settings in a preferences DataStore. Reads go through settingsFlow, a StateFlow
 * that collects the store eagerly on an IO scope, so getSettings answers synchronously. Each
 * setter writes one key, and the new value reaches the flow once DataStore emits it. Enums are
 * stored by name and mapped back by enumOrDefault, so an absent or unrecognised name falls back to
 * defaultSettings.
 */
package app.flow

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.flow.SettingsKeys.dataStore
import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.model.BrewingRatioUnit
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The user's settings, kept in the "settings" DataStore under SettingsKeys. The flow starts with
 * the defaults and follows the store from then on.
 */
class SettingsStore(private val context: Context) : SettingsEditor {

    /**
     * Eagerly starts collecting at construction and never stops, because nothing here cancels this
     * scope. Until the first read from the store arrives, the value is defaultSettings.
     */
    private val settingsFlow: StateFlow<Settings> = context.dataStore.data
        .map { it.toSettings() }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, defaultSettings)

    /**
     * Returns a snapshot, which can still be the defaults right after construction.
     */
    override fun getSettings(): Settings = settingsFlow.value

    override fun getSettingsFlow(): StateFlow<Settings> = settingsFlow

    /**
     * Enum settings are stored as their name, so renaming a constant makes stored values fall back
     * to the default.
     */
    override suspend fun setAppTheme(theme: AppTheme) = write(SettingsKeys.APP_THEME_KEY, theme.name)

    override suspend fun setWaterAmountUnit(unit: WaterAmountUnit) = write(SettingsKeys.WATER_AMOUNT_UNIT_KEY, unit.name)

    override suspend fun setCoffeeAmountUnit(unit: CoffeeAmountUnit) = write(SettingsKeys.COFFEE_AMOUNT_UNIT_KEY, unit.name)

    override suspend fun setTemperatureUnit(unit: TemperatureUnit) = write(SettingsKeys.TEMPERATURE_UNIT_KEY, unit.name)

    override suspend fun setBrewingRatioUnit(unit: BrewingRatioUnit) = write(SettingsKeys.BREWING_RATIO_UNIT_KEY, unit.name)

    /**
     * Boolean settings are stored directly under Boolean keys.
     */
    override suspend fun setTimerSounds(enabled: Boolean) = write(SettingsKeys.TIMER_SOUNDS_KEY, enabled)

    override suspend fun setBackgroundNotifications(enabled: Boolean) = write(SettingsKeys.BACKGROUND_NOTIFICATIONS_KEY, enabled)

    /**
     * A null id removes the key, which leaves no grinder selected.
     */
    override suspend fun setSelectedGrinderId(grinderId: String?) {
        // A single edit transaction either removes the key or sets it, so no stale id remains.
        context.dataStore.edit { preferences ->
            if (grinderId == null) {
                preferences.remove(SettingsKeys.SELECTED_GRINDER_ID_KEY)
            } else {
                preferences[SettingsKeys.SELECTED_GRINDER_ID_KEY] = grinderId
            }
        }
    }

    /**
     * The key's type parameter ties the value to it, so a Boolean key accepts only a Boolean.
     */
    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences -> preferences[key] = value }
    }

    /**
     * Every absent key takes the matching default; an absent grinder id simply stays null.
     */
    private fun Preferences.toSettings() = Settings(
        coffeeAmountUnit = enumOrDefault(this[SettingsKeys.COFFEE_AMOUNT_UNIT_KEY], defaultSettings.coffeeAmountUnit),
        waterAmountUnit = enumOrDefault(this[SettingsKeys.WATER_AMOUNT_UNIT_KEY], defaultSettings.waterAmountUnit),
        temperatureUnit = enumOrDefault(this[SettingsKeys.TEMPERATURE_UNIT_KEY], defaultSettings.temperatureUnit),
        brewingRatioUnit = enumOrDefault(this[SettingsKeys.BREWING_RATIO_UNIT_KEY], defaultSettings.brewingRatioUnit),
        timerSounds = this[SettingsKeys.TIMER_SOUNDS_KEY] ?: defaultSettings.timerSounds,
        backgroundNotifications = this[SettingsKeys.BACKGROUND_NOTIFICATIONS_KEY] ?: defaultSettings.backgroundNotifications,
        appTheme = enumOrDefault(this[SettingsKeys.APP_THEME_KEY], defaultSettings.appTheme),
        selectedGrinderID = this[SettingsKeys.SELECTED_GRINDER_ID_KEY],
    )

    /**
     * A null name, or one that no constant has, makes firstOrNull return null, so the default is
     * used; for example, an unknown temperature name yields CELSIUS.
     */
    private inline fun <reified T : Enum<T>> enumOrDefault(name: String?, default: T): T =
        enumValues<T>().firstOrNull { it.name == name } ?: default

    companion object {
        /**
         * Used before the first read arrives and for any key that was never written.
         */
        val defaultSettings = Settings(
            coffeeAmountUnit = CoffeeAmountUnit.GRAMS,
            waterAmountUnit = WaterAmountUnit.GRAMS,
            temperatureUnit = TemperatureUnit.CELSIUS,
            brewingRatioUnit = BrewingRatioUnit.MASS,
            timerSounds = true,
            backgroundNotifications = false,
            appTheme = AppTheme.FOLLOW_SYSTEM,
            selectedGrinderID = null,
        )
    }
}

/**
 * Another name for the interface this store implements.
 */
typealias SettingsFlow = SettingsEditor

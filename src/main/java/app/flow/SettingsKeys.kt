/*
 * Defines the preference keys and the Context-bound DataStore file named settings that persist
 * user settings. Unit choices, the theme and the grinder id are stored as strings, and the two
 * toggles are stored as booleans.
 */
package app.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

internal object SettingsKeys {
    // DataStore keys
    val COFFEE_AMOUNT_UNIT_KEY = stringPreferencesKey("coffee_amount_unit")
    /**
     * These string names identify stored values on disk, so renaming one leaves any value saved
     * under the old name unread.
     */
    val WATER_AMOUNT_UNIT_KEY = stringPreferencesKey("water_amount_unit")
    val TEMPERATURE_UNIT_KEY = stringPreferencesKey("temperature_unit")
    val BREWING_RATIO_UNIT_KEY = stringPreferencesKey("brewing_ratio_unit")
    val TIMER_SOUNDS_KEY = booleanPreferencesKey("timer_sounds")
    val BACKGROUND_NOTIFICATIONS_KEY = booleanPreferencesKey("background_notifications")
    val APP_THEME_KEY = stringPreferencesKey("app_theme")
    /**
     * Reading this key returns null when no grinder id has been stored.
     */
    val SELECTED_GRINDER_ID_KEY = stringPreferencesKey("selected_grinder_id")

    // DataStore holding the settings
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
}

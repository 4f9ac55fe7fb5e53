/*
 * Declares the typed keys that persisted state is saved under and the single Preferences
 * DataStore, named persisted_state, that holds them.
 */
package app.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The quoted names are what is written to disk, so renaming one leaves values saved under the old
 * name unread, and reads fall back to their defaults.
 */
val welcomeScreenSeenKey = booleanPreferencesKey("has_seen_welcome_screen")
val notificationPermissionSeenKey = booleanPreferencesKey("has_seen_notification_permission_screen")
val alarmPermissionSeenKey = booleanPreferencesKey("has_seen_alarm_permission_screen")

val sortOptionKey = stringPreferencesKey("bean_review_sort_option_key")
val sortOptionAscendingKey = booleanPreferencesKey("bean_review_sort_option_ascending")

val reviewRequestCountKey = intPreferencesKey("in_app_review_request_count")

val reviewLastVersionKey = stringPreferencesKey("in_app_review_last_version_prompted")

val firstLaunchDateKey = longPreferencesKey("firstLaunchDateKey")

val notificationPermissionLastSeenKey = longPreferencesKey("notificationPermissionScreenLastSeenDate")

val alarmPermissionLastSeenKey = longPreferencesKey("alarmPermissionScreenLastSeenDate")

val showsAccountSignInKey = booleanPreferencesKey("showsAccountSignIn")
val showsAdvancedGrindSizeModeKey = booleanPreferencesKey("showsAdvancedGrindSizeMode")

/**
 * preferencesDataStore yields one DataStore for this name per process. Declaring it at top level
 * keeps it a single instance, which matters because DataStore fails when two instances are active
 * for the same file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "persisted_state")

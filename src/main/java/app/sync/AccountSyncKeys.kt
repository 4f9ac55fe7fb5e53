/*
 * Holds the DataStore keys for the last sync version (a long) and the pending events JSON (a
 * string). It also declares a Context.dataStore extension, which callers reach through
 * with(AccountSyncKeys) because it is a member extension.
 */
package app.sync

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object AccountSyncKeys {
    val lastSyncVersionKey = longPreferencesKey(
        name = "account_last_sync_version"
    )

    val pendingEventsKey = stringPreferencesKey(
        name = "account_pending_events"
    )

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "account_sync_state"
    )
}

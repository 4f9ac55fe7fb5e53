/*
 * Serves as the block for DataStore.edit: it sets one key to one value and leaves the other
 * preferences unchanged.
 */
package app.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SyncStateWriteBlock<T>(
    val key: Preferences.Key<T>,
    val value: T
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(
        scope: MutablePreferences,
    ) {
        scope[key] = value
    }
}

package app.sync

import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import kotlinx.coroutines.flow.Flow

/**
 * Reads sync state and events as flows; pushes and deletes are suspend calls, so they need a
 * coroutine.
 */
interface AccountSyncRepository {
    fun getAccountSyncState(): Flow<Long?>

    fun getAccountSyncEvents(): Flow<List<AccountSyncEntityEvent>>

    /**
     * Pushes multiple sync events
     * @param events The list of events to push
     */
    suspend fun pushEvents(events: List<AccountSyncEntityEvent>)

    /**
     * Stores the sync version that the server returned; null is stored as 0
     * @param id The version to store
     */
    suspend fun deleteEvent(id: Long?)
}

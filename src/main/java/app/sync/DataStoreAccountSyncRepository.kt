/*
 * Stores account sync state in a preferences DataStore: the last sync version and the pending
 * events as JSON. Reads go through SyncVersionFlow and SyncEventsFlow, which both wrap the same
 * DataStore data. Writes go through edit with a SyncStateWriteBlock. The Jackson mapper serializes
 * events here, and SyncEventsFlow uses the same mapper to parse them back.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.flow.Flow

class DataStoreAccountSyncRepository(val context: Context): AccountSyncRepository {
    val mapper: ObjectMapper
    val syncVersionFlow: SyncVersionFlow
    val syncEventsFlow: SyncEventsFlow

    init {
        mapper = jacksonObjectMapper()
        // Null properties are left out of the written JSON. Unknown properties in stored JSON are
        // ignored on read instead of causing an error.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val versionFlow = SyncStateMapFlow(
            with(AccountSyncKeys) { context.dataStore }.data,
            AccountSyncKeys.lastSyncVersionKey,
            0L
        )
        syncVersionFlow = SyncVersionFlow(versionFlow)
        val eventsFlow = SyncStateMapFlow(
            with(AccountSyncKeys) { context.dataStore }.data,
            AccountSyncKeys.pendingEventsKey,
            "[]"
        )
        syncEventsFlow = SyncEventsFlow(eventsFlow, this)
    }

    override fun getAccountSyncState(): Flow<Long?> = syncVersionFlow

    override fun getAccountSyncEvents(): Flow<List<AccountSyncEntityEvent>> = syncEventsFlow

    override suspend fun pushEvents(
        events: List<AccountSyncEntityEvent>,
    ) {
        // The whole list is serialized and written under one key, so each call replaces the stored
        // pending events rather than appending to them.
        val jsonEvents = mapper.writeValueAsString(events)
        with(AccountSyncKeys) { context.dataStore }.edit(
            SyncStateWriteBlock(
                key = AccountSyncKeys.pendingEventsKey,
                value = jsonEvents
            )
        )

    }

    override suspend fun deleteEvent(
        versionId: Long?,
    ) {
        // A null versionId is stored as 0L, and SyncVersionFlow reports any value of zero or below
        // as null.
        with(AccountSyncKeys) { context.dataStore }.edit(
            SyncStateWriteBlock(
                key = AccountSyncKeys.lastSyncVersionKey,
                value = versionId ?: 0L
            )
        )
    }
}

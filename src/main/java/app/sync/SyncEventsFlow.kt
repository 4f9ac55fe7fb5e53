/*
 * Turns the stored pending events JSON into event lists. Each string from upstream is parsed with
 * the repository's mapper and passed on to the downstream collector. Every collect call starts a
 * new collection of the upstream flow.
 */
package app.sync

import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncEventsFlow(
    val upstream: Flow<String>,
    val repository: DataStoreAccountSyncRepository
): Flow<List<AccountSyncEntityEvent>> {
    override suspend fun collect(
        collector: FlowCollector<List<AccountSyncEntityEvent>>,
    ) {
        upstream.collect(
            EventListCollector(
                collector = collector,
                repository = repository
            )
        )
    }

    class EventListCollector(
        val collector: FlowCollector<List<AccountSyncEntityEvent>>,
        val repository: DataStoreAccountSyncRepository
    ): FlowCollector<Any?> {
        override suspend fun emit(
            value: Any?,
        ) {
            // The cast is outside the try, so a non-String value throws here instead of producing
            // an empty list.
            val input = value as String
            // Stored JSON that cannot be read yields an empty list.
            val output =  try {
                // The token keeps the element type, so Jackson builds AccountSyncEntityEvent
                // objects.
                repository.mapper.readValue(
                    input,
                    AccountSyncListToken()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            // Each upstream string yields exactly one emission, even when parsing fails.
            collector.emit(output)
        }
    }
}

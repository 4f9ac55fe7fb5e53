/*
 * Maps each subscription status onto sync control, with the premium flag becoming the
 * orchestrator's started value. A non-premium status disables sync, while a premium status
 * launches a forced sync only when sync is currently disabled.
 */
package app.sync

import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector
import sync.SyncStatus

internal class SubscriptionStatusEmitter(
    private val orchestrator: AccountSyncOrchestrator,
) : FlowCollector<SubscriptionStatus> {
    override suspend fun emit(value: SubscriptionStatus) {
        val premium = value.level.isPremium
        orchestrator.started = premium
        if (!premium) {
            orchestrator.syncState.value = SyncStatus.DISABLED
        } else if (orchestrator.syncState.value == SyncStatus.DISABLED) {
            orchestrator.launchNewSync(forceUpdate = true)
        }
    }
}

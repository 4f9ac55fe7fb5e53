package app.sync

import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionStatusEmitter(
    private val orchestrator: AccountSyncOrchestrator,
) : FlowCollector<SubscriptionStatus> {
    override suspend fun emit(value: SubscriptionStatus) {
        val premium = value.level.isPremium()
        orchestrator.started = premium
        // Each status overwrites started, so losing premium stops it at once.
        if (!premium) {
            orchestrator.syncState.value = CoffeeGramsValueProvider.DISABLED
        } else if (orchestrator.syncState.value == CoffeeGramsValueProvider.DISABLED) {
            orchestrator.launchNewSync(isFirstSync = true)
        }
    }
}

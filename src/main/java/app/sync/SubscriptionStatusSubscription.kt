/*
 * Feeds the subscription manager's status flow into a SubscriptionStatusEmitter until that flow
 * completes.
 */
package app.sync

internal class SubscriptionStatusSubscription(
    private val orchestrator: AccountSyncOrchestrator,
) {
    suspend fun subscribe() {
        orchestrator.subscriptionManager.observeStatus().collect(
            SubscriptionStatusEmitter(orchestrator),
        )
    }
}

/*
 * Collects the orchestrator's login state flow into a LoginStateEmitter, suspending until that
 * flow completes.
 */
package app.sync

internal class LoginStateSubscription(
    private val orchestrator: AccountSyncOrchestrator,
) {
    suspend fun subscribe() {
        orchestrator.loginStateFlow.collect(
            LoginStateEmitter(orchestrator),
        )
    }
}

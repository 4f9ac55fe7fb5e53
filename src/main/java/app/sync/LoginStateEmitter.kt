/*
 * Records each login state on the orchestrator and acts on the change from the previous one.
 * Signing in launches a sync, forced only after a logged-out state, then asks the subscription
 * manager for the account's package status. Signing out after a sign-in clears the sync event
 * state and restores purchases, and any sign-out disables sync. Exceptions from either
 * subscription call are printed and logged to analytics rather than propagated.
 */
package app.sync

import app.flow.AccountState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.flow.FlowCollector
import sync.SyncStatus

internal class LoginStateEmitter(
    private val orchestrator: AccountSyncOrchestrator,
) : FlowCollector<AccountState> {
    override suspend fun emit(value: AccountState) {
        // Read before overwriting so the branches below can compare against the previous state.
        val oldValue = orchestrator.loginState
        orchestrator.loginState = value
        when (value) {
            AccountState.Initial, AccountState.Unknown -> Unit
            is AccountState.LoggedIn -> {
                orchestrator.launchNewSync(forceUpdate = oldValue is AccountState.LoggedOut)
                try {
                    orchestrator.subscriptionManager.getPackageStatus(value.account.uid)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Firebase.analytics.logEvent("sync_login_failed") {
                        param("message", e.localizedMessage ?: "")
                    }
                }
            }
            is AccountState.LoggedOut -> {
                // Reset the local sync state only when an account was signed in before
                if (oldValue is AccountState.LoggedIn) {
                    orchestrator.accountSyncStateFlow.deleteEvent(null)
                    orchestrator.accountSyncStateFlow.pushEvents(emptyList())
                }
                // Runs on every sign-out, even from Initial or Unknown, unlike the reset above.
                orchestrator.syncState.value = SyncStatus.DISABLED
                if (oldValue is AccountState.LoggedIn) {
                    try {
                        orchestrator.subscriptionManager.restorePurchases()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Firebase.analytics.logEvent("sync_logout_failed") {
                            param("message", e.localizedMessage ?: "")
                        }
                    }
                }
            }
        }
    }
}

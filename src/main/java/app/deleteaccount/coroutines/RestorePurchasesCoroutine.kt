/*
 * Asks the subscription manager for its status, ignores the returned value, and prints any
 * exception instead of passing it on.
 */
package app.deleteaccount.coroutines

import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel

suspend fun DeleteAccountViewModel.restorePurchasesCoroutine() {
    try {
        subscriptionManager.getStatus()
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}

/*
 * Runs grinder synchronization through the view model's grinder sync manager.
 */
package app.main

import com.bratavia.aeromatic.ui.screens.MainViewModel

internal suspend fun MainViewModel.synchronizeDataDeferredCoroutine() {
    grinderSyncManager.performSync()
}

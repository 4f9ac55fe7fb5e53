/*
 * Syncs recipes, then starts account synchronization only after recipe sync returns.
 */
package app.main

import com.bratavia.aeromatic.ui.screens.MainViewModel

internal suspend fun MainViewModel.synchronizeDataCoroutine() {
    recipeSyncManager.performSync()
    accountSyncOrchestrator.start()
}

/*
 * Copies each startup modal the manager emits into startupModalState, suspending while it
 * collects.
 */
package app.main

import com.bratavia.aeromatic.ui.screens.MainViewModel

internal suspend fun MainViewModel.observeStartupModalsCoroutine() {
    startupModalManager.observe().collect {
        startupModalState.value = it
    }
}

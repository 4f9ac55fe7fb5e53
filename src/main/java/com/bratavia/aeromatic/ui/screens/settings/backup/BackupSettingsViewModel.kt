package com.bratavia.aeromatic.ui.screens.settings.backup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import auth.observeLoggedIn
import kotlinx.coroutines.launch
import app.subscription.SubscriptionManager
import app.sync.SyncController
import sync.SyncStatus

class BackupSettingsViewModel internal constructor(
    private val accountSyncOrchestrator: SyncController,
    private val authService: AuthRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {
    /**
     * These defaults show until each flow's first emission replaces them.
     */
    val backupStatus = mutableStateOf(SyncStatus.UP_TO_DATE)
    val premiumEnabled = mutableStateOf(false)
    val signedIn = mutableStateOf(false)

    /**
     * Separate coroutines are needed because collect suspends until its flow completes, so one
     * launch would not reach the next collector. All three stop when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            accountSyncOrchestrator.getStatus().collect { status ->
                backupStatus.value = status
            }
        }
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { playStatus ->
                premiumEnabled.value = playStatus.level.isPremium
            }
        }
        viewModelScope.launch {
            authService.observeLoggedIn().collect { loggedIn ->
                signedIn.value = loggedIn
            }
        }
    }
}

package com.bratavia.aeromatic.ui.screens

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.GrinderSyncTask
import app.manager.RecipeSync
import app.manager.StartupModalController
import app.manager.StartupModal
import app.subscription.SubscriptionManager
import app.sync.SyncController
import config.featureflag.FeatureFlagSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val accountSyncOrchestrator: SyncController,
    private val featureFlagManager: FeatureFlagSource,
    private val grinderSyncManager: GrinderSyncTask,
    private val recipeSyncManager: RecipeSync,
    private val startupModalManager: StartupModalController,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    /**
     * Null until the startup modal flow emits its first value.
     */
    val startupModalState = mutableStateOf<StartupModal?>(null)


    /**
     * All coroutines here are cancelled when the ViewModel is cleared.
     */
    init {
        // Start observing startup modal conditions
        viewModelScope.launch {
            startupModalManager.modalStateFlow.collect {
                startupModalState.value = it
            }
        }

        // These are non-blocking background initializations
        viewModelScope.launch(Dispatchers.Default) {
            grinderSyncManager.performSync()
        }
        viewModelScope.launch(Dispatchers.Default) {
            recipeSyncManager.performSync()
        }


        // Account sync runs from here on; it stays off while signed out or not premium.
        accountSyncOrchestrator.start()

        // Runs on viewModelScope's main dispatcher, not Dispatchers.Default.
        viewModelScope.launch {
            subscriptionManager.refreshStatus()
        }
    }
}

package com.bratavia.aeromatic.ui.screens.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.SubscriptionLevel
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import app.flow.SettingsEditor
import app.flow.UserFlowApi
import kotlinx.coroutines.launch
import app.subscription.SubscriptionManager
import app.sync.SyncController
import sync.SyncStatus

class SettingsViewModel(
    private val accountSyncOrchestrator: SyncController,
    private val featureFlagManager: FeatureFlagSource,
    private val settingsFlow: SettingsEditor,
    private val subscriptionManager: SubscriptionManager,
    private val userFlow: UserFlowApi
) : ViewModel() {
    /**
     * All flag states stay false until one of those collectors first emits.
     */
    val accountsEnabled = mutableStateOf(false)
    val accountSyncingEnabled = mutableStateOf(false)
    val settings = mutableStateOf(settingsFlow.settings)
    val syncStatus = mutableStateOf(SyncStatus.DISABLED)
    val subscriptionLevel = mutableStateOf(SubscriptionLevel.NONE)
    val subscriptionsEnabled = mutableStateOf(false)
    val userEmail = mutableStateOf<String?>(null)

    init {
        // collect suspends until its flow completes, so each source gets its own coroutine. All of
        // them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            settingsFlow.settingsFlow.collect { settings.value = it }
        }
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { status ->
                subscriptionLevel.value = status.level
                // Flags are recomputed whenever subscription status or flag updates emit, so
                // either source refreshes all three flag states.
                updateFeatureFlags()
            }
        }
        viewModelScope.launch {
            featureFlagManager.updates.collect {
                updateFeatureFlags()
            }
        }
        viewModelScope.launch {
            userFlow.user.collect { user ->
                userEmail.value = user?.auth?.email
            }
        }
        viewModelScope.launch {
            accountSyncOrchestrator.getStatus().collect { status ->
                syncStatus.value = status
            }
        }
    }

    private fun updateFeatureFlags() {
        subscriptionsEnabled.value = featureFlagManager.getBoolean(FeatureFlag.SUBSCRIPTIONS_ENABLED)
        // accountsEnabled must be assigned before the next statement reads it; reversing the order
        // would gate syncing on the previous flag value.
        accountsEnabled.value = featureFlagManager.getBoolean(FeatureFlag.ACCOUNTS_ENABLED)
        // Syncing is only available when accounts are enabled
        accountSyncingEnabled.value =
            accountsEnabled.value && featureFlagManager.getBoolean(FeatureFlag.ACCOUNT_SYNCING_ENABLED)
    }
}

/*
 * Chooses which startup modal to show and publishes it through modalStateFlow. On creation it
 * starts two coroutines in the given scope. One takes a single combined snapshot of persisted
 * state and settings to pick welcome, alarm-permission or notification-permission. The other
 * watches feature-flag updates and sets FORCE_UPGRADE when the flagged version is above the app's
 * own. A completed permission modal cancels and restarts the selection, while a completed welcome
 * modal only clears the state.
 */
package app.manager

import app.alarm.ReminderPermissions
import app.flow.PersistedStateStore
import app.flow.SettingsEditor
import app.support.Version
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import java.util.Date

class StartupModalManager(
    private val featureFlagManager: FeatureFlagSource,
    private val notificationPermissionManager: ReminderPermissions,
    private val persistedStateFlow: PersistedStateStore,
    private val settingsFlow: SettingsEditor,
    private val scope: CoroutineScope,
) : StartupModalController {

    /**
     * The selection leaves FORCE_UPGRADE in place, and completing FORCE_UPGRADE changes nothing.
     */
    private val modalState = MutableStateFlow<StartupModal?>(null)
    override val modalStateFlow: StateFlow<StartupModal?> =
        modalState.asStateFlow()

    /**
     * The one collector that picks the next onboarding modal; a completed permission modal restarts
     * it, so the selection runs again without a second collector beside it.
     */
    private var advanceJob: Job? = null

    init {
        advanceJob = scope.launch {
            advanceToNextModal()
        }
        scope.launch {
            checkForForceUpgrade()
        }
    }

    /**
     * Completing WELCOME only clears the state and does not rerun the selection, so a permission
     * modal that is also due is not chosen until the selection next starts.
     */
    override fun onModalCompleted(modalCompleted: StartupModal) {
        when (modalCompleted) {
            StartupModal.WELCOME -> {
                modalState.value = null
            }

            StartupModal.ALARM_PERMISSION,
            StartupModal.NOTIFICATION_PERMISSION -> {
                // Cancelling first keeps a single selection coroutine. The new run reads the seen
                // flags written when the permission modal was chosen, and moves past that modal
                // once the write is visible.
                advanceJob?.cancel()
                advanceJob = scope.launch {
                    advanceToNextModal()
                }
            }

            StartupModal.FORCE_UPGRADE -> {
            }
        }
    }


    private suspend fun advanceToNextModal() {
        persistedStateFlow.stateFlow.combine(settingsFlow.getSettingsFlow()) { state, settings ->
            state to settings
        }.distinctUntilChanged().take(1).collect { (state, settings) ->
            if (modalState.value == StartupModal.FORCE_UPGRADE) {
                return@collect
            }
            // Example: welcome is seen, the alarm screen has never been seen and has no date,
            // background notifications are on, and exact alarms are not allowed, which gives
            // ALARM_PERMISSION. If exact alarms are allowed, the alarm case is skipped and the
            // notification case is checked.
            val nextModal = when {
                !state.hasSeenWelcomeScreen -> StartupModal.WELCOME
                !state.hasSeenAlarmPermissionScreen &&
                        state.alarmPermissionScreenLastSeenDate == null &&
                        settings.backgroundNotifications &&
                        !notificationPermissionManager.canScheduleExactAlarms() -> StartupModal.ALARM_PERMISSION
                !state.hasSeenNotificationPermissionScreen &&
                        state.notificationPermissionScreenLastSeenDate == null &&
                        !notificationPermissionManager.canPostNotifications() -> StartupModal.NOTIFICATION_PERMISSION
                else -> null
            }
            // A modal is recorded as seen as soon as it is chosen, before the user acts on it. The
            // write runs in its own coroutine; the selection takes one value, so that write doesn't
            // pick the next modal over this one (a completed permission modal runs it again).
            nextModal?.let { scope.launch { updateHasSeenModal(it) } }
            modalState.value = nextModal
        }
    }

    private suspend fun checkForForceUpgrade() {
        featureFlagManager.updates.collect {
            // Runs on each flag update and compares the cached flag version with the fixed app
            // version using Version's ordering. An equal or lower version leaves the state
            // unchanged.
            val latestCachedVersion = Version(featureFlagManager.getString(FeatureFlag.FORCE_UPGRADE_VERSION))
            val appVersion = Version("1.21.0")

            if(latestCachedVersion > appVersion) {
                modalState.value = StartupModal.FORCE_UPGRADE
            }
        }
    }

    /**
     * Persists the seen flag and, for permission modals, the time shown. The selection checks
     * both, so it will not choose that modal again.
     */
    private suspend fun updateHasSeenModal(modal: StartupModal) {
        when (modal) {
            StartupModal.WELCOME -> {
                persistedStateFlow.markWelcomeScreenSeen()
            }

            StartupModal.ALARM_PERMISSION -> {
                persistedStateFlow.markAlarmPermissionScreenSeen()
                persistedStateFlow.setAlarmPermissionScreenLastSeenDate(Date())
            }

            StartupModal.NOTIFICATION_PERMISSION -> {
                persistedStateFlow.markNotificationPermissionScreenSeen()
                persistedStateFlow.setNotificationPermissionScreenLastSeenDate(Date())
            }

            StartupModal.FORCE_UPGRADE -> {
            }
        }
    }
}

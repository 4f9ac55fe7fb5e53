/*
 * Tests StartupModalManager with real persisted-state and settings stores, granted reminder
 * permissions, and a flag source whose force-upgrade version the test sets. The first manager
 * shows the welcome modal until it is completed, and the persisted state records that. A second
 * manager then shows no modal for version 1.21.0 but the force-upgrade modal for 1.21.1, each read
 * after the flag source emits an update.
 */
package app.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.alarm.ReminderPermissions
import app.flow.PersistedStateStoreImpl
import app.flow.SettingsStore
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupModalTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val persistedState = PersistedStateStoreImpl(context)
    private val settings = SettingsStore(context)
    private val granted = object : ReminderPermissions {
        override fun canPostNotifications() = true
        override fun canScheduleExactAlarms() = true
    }

    /**
     * Only FORCE_UPGRADE_VERSION reads upgradeVersion, which the test changes between emits.
     */
    private class Flags : FeatureFlagSource {
        var upgradeVersion = ""
        override val updates = MutableSharedFlow<Unit>()
        override fun getBoolean(key: FeatureFlag) = false
        override fun isOverridden(key: FeatureFlag) = false
        override suspend fun setOverride(key: FeatureFlag, value: String?) {}
        override fun getString(key: FeatureFlag) = if (key == FeatureFlag.FORCE_UPGRADE_VERSION) upgradeVersion else ""
        override fun getInt(key: FeatureFlag) = 0
    }

    private fun manager(flags: FeatureFlagSource = Flags()) =
        StartupModalManager(flags, granted, persistedState, settings, CoroutineScope(Dispatchers.IO))

    /**
     * Suspends until modalStateFlow holds the given modal; withTimeout throws
     * TimeoutCancellationException after 5 s.
     */
    private fun StartupModalManager.await(modal: StartupModal?) = runBlocking {
        withTimeout(5_000) { modalStateFlow.first { it == modal } }
    }

    // One test: the stores keep their state for the whole run, and the first manager marks the
    // welcome seen.
    @Test
    fun welcomeShowsOnceAndForceUpgradeOnlyAboveTheAppVersion() {
        val first = manager()
        first.await(StartupModal.WELCOME)
        first.onModalCompleted(StartupModal.WELCOME)
        first.await(null)
        // Waits until the welcome is stored, so the next manager reads it and does not show the
        // welcome again.
        runBlocking { withTimeout(5_000) { persistedState.stateFlow.first { it.hasSeenWelcomeScreen } } }

        val flags = Flags()
        val next = manager(flags)
        runBlocking {
            // updates is a MutableSharedFlow with no replay, so an emit made before the manager
            // subscribes would be lost.
            withTimeout(5_000) { flags.updates.subscriptionCount.first { it > 0 } }
            flags.upgradeVersion = "1.21.0"
            flags.updates.emit(Unit)
            // Gives the manager 500 ms to react; a null modal then shows that 1.21.0 forces no
            // upgrade.
            Thread.sleep(500)
            assertEquals(null, next.modalStateFlow.value)
            flags.upgradeVersion = "1.21.1"
            flags.updates.emit(Unit)
        }
        next.await(StartupModal.FORCE_UPGRADE)
    }
}

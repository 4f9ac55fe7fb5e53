/*
 * Drives the settings screens against a real SettingsStore under Robolectric and Compose. It
 * covers unit choices and what the formatter then shows, the chosen theme reaching MaterialTheme,
 * the background-notification toggle against the alarm permission, and the version-row tap count
 * that navigates to the developer greeting. Before reading or asserting, each test waits up to
 * five seconds on the settings flow for the value it wrote. UI tests set content through a compose
 * rule that the RuleChain starts only after the activity is registered with Robolectric's package
 * manager.
 */
package app.settings

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.alarm.ReminderPermissions
import app.flow.SettingsStore
import app.settings2.SettingsContent
import app.support.UnitConverterImpl
import app.support.UnitFormatterImpl
import app.ui.alerts.AlertSettingsContent
import app.ui.theme.ThemeContent
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AppTheme
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import com.bratavia.aeromatic.ui.screens.settings.alerts.AlertSettingsViewModel
import com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is not a rule by itself. It runs only inside the chain below, so its activity launches
     * after the registration step.
     */
    val compose = createComposeRule()

    // The compose rule's activity isn't in the app's manifest; Robolectric is told of it first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)
    /**
     * One store over the application context. The unit, theme and alert tests all read and write
     * through it.
     */
    private val store = SettingsStore(context)

    /**
     * Blocks until the settings flow emits a value that passes check, and returns that value.
     * withTimeout throws after 5000 ms if none does, so the test fails instead of hanging.
     */
    private fun awaitSettings(check: (Settings) -> Boolean) = runBlocking {
        withTimeout(5_000) { store.getSettingsFlow().first(check) }
    }

    @Test
    fun eachUnitSettingChangesTheAmountShown() {
        val viewModel = UnitSettingsViewModel(store)
        val formatter = UnitFormatterImpl(UnitConverterImpl(), context)
        // Renders the three amounts, fixed at 15.0 coffee, 250.0 water and 90.0 temperature, in
        // the units of the given settings. Index 0 is coffee, 1 water and 2 temperature, matching
        // the order of changes below.
        fun shown(settings: Settings) = listOf(
            formatter.formatCoffee(15.0, settings.coffeeAmountUnit, true),
            formatter.formatWater(250.0, settings.waterAmountUnit, true),
            formatter.formatTemperature(90.0, settings.temperatureUnit, true),
        )
        // Each pair is a write and a predicate that recognises that write in the flow. The coffee
        // write goes straight to the repository, while the other two go through view-model
        // methods.
        val changes: List<Pair<suspend () -> Unit, (Settings) -> Boolean>> = listOf(
            Pair(suspend { viewModel.settingsRepository.setCoffeeAmountUnit(CoffeeAmountUnit.TABLESPOONS) }, { s: Settings -> s.coffeeAmountUnit == CoffeeAmountUnit.TABLESPOONS }),
            Pair(suspend { viewModel.updateWaterAmountUnit(WaterAmountUnit.FLUID_OUNCES) }, { s: Settings -> s.waterAmountUnit == WaterAmountUnit.FLUID_OUNCES }),
            Pair(suspend { viewModel.updateTemperatureUnit(TemperatureUnit.FAHRENHEIT) }, { s: Settings -> s.temperatureUnit == TemperatureUnit.FAHRENHEIT }),
        )
        // Each round starts from the settings the previous round left. By the third round coffee
        // and water are already changed, and only the temperature text may differ.
        changes.forEachIndexed { index, (change, done) ->
            val before = shown(store.getSettings())
            runBlocking { change() }
            val after = shown(awaitSettings(done))
            // Only the amount of the changed unit reads differently.
            before.indices.forEach { i -> if (i == index) assertNotEquals(before[i], after[i]) else assertEquals(before[i], after[i]) }
        }
    }

    @Test
    fun theChosenThemeReachesTheThemeAtOnce() {
        // Written by the content lambda on every composition, so it ends with the isLight of the
        // last composed theme.
        var isLight = true
        compose.setContent { ThemeContent.themedContent(store) { isLight = MaterialTheme.colors.isLight } }
        runBlocking { store.setAppTheme(AppTheme.DARK) }
        awaitSettings { it.appTheme == AppTheme.DARK }
        // Lets the recomposition after the flow emission run before isLight is read.
        compose.waitForIdle()
        assertFalse(isLight)
    }

    @Test
    fun backgroundNotificationsNeedTheAlarmPermission() {
        // The toggle logs to Firebase Analytics.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // Starts from off and waits until the store reports it, so any later change comes from the
        // taps.
        runBlocking { store.setBackgroundNotifications(false) }
        awaitSettings { !it.backgroundNotifications }
        // Posting notifications is granted, but scheduling exact alarms is refused.
        val permissions = object : ReminderPermissions {
            override fun canPostNotifications() = true
            override fun canScheduleExactAlarms() = false
        }
        // alertsEnabled starts false before composition. Later the test flips it to true on the
        // idle UI thread to take the with-permission path.
        val viewModel = AlertSettingsViewModel(store, permissions).apply { alertsEnabled.value = false }
        compose.setContent { AlertSettingsContent(viewModel) }
        val row = context.getString(R.string.settings_background_notifications)
        // Without the permission the row says so, and a tap leaves the setting off.
        compose.onNodeWithText(context.getString(R.string.settings_background_notifications_alarm_permission_required)).assertExists()
        compose.onNodeWithText(row).performClick()
        compose.waitForIdle()
        // Read straight from the store after idle; the setting must still be off.
        assertFalse(store.getSettings().backgroundNotifications)
        // With it, a tap turns background notifications on.
        compose.runOnIdle { viewModel.alertsEnabled.value = true }
        compose.onNodeWithText(row).performClick()
        // waitUntil polls for up to 5000 ms and idles the main looper on each poll, so the store's
        // write can finish before the value is read.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); store.getSettings().backgroundNotifications }
    }

    @Test
    fun theEighthVersionTapOpensTheDeveloperGreeting() {
        // A two-route NavHost starting at the about screen. The greeting route shows only plain
        // text, so finding it proves navigation happened.
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "settings/about") {
                composable("settings/about") { SettingsContent(navController) }
                composable("settings/developer_greeting") { Text("greeting") }
            }
        }
        // Seven taps on the version text leave the greeting absent and the eighth opens it, so the
        // threshold is exactly eight taps.
        repeat(7) { compose.onNodeWithText("1.21.0").performClick() }
        compose.onNodeWithText("greeting").assertDoesNotExist()
        compose.onNodeWithText("1.21.0").performClick()
        compose.onNodeWithText("greeting").assertExists()
    }
}

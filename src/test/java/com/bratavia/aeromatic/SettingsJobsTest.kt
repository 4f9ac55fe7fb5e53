/*
 * Drives MainActivity under Robolectric through a Compose test rule, with ReturningUserRule
 * resetting the DataStores before the activity starts. The helpers resolve string resources so the
 * tests match the app's own text, tap nodes found by text and click action, and read settings and
 * FeatureFlagManager through the running activity. They also drain Robolectric's record of started
 * activities to check the intents the app sends out. Permission and exact-alarm state is set
 * through Robolectric shadows before the screens that read it, and the startup-modal test closes
 * the first activity and launches a second one as the next start.
 */
package com.bratavia.aeromatic

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import app.di.SyncComponent
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagManager
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** T2 to T7 and S2 through MainActivity, as a user reaches them from the Settings tab or at start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * The lower order makes this rule the outer one, so its starting() clears and seeds the stores
     * before the compose rule at order 1 launches MainActivity and reads them.
     */
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Tests look text up by resource id, so they still match if the strings change.
     */
    private fun text(id: Int) = context.getString(id)

    /**
     * Matches a node with both the text and a click action, which leaves out plain labels with the
     * same text; onNode fails if more than one node matches, and performScrollTo brings rows below
     * the fold into view before the tap.
     */
    private fun click(id: Int) = compose.onNode(hasText(text(id)) and hasClickAction()).performScrollTo().performClick()

    /**
     * With row left null, only the Settings tab is opened; waitForIdle lets navigation and
     * recomposition settle before the caller asserts.
     */
    private fun openSettings(row: Int? = null) {
        compose.onNode(hasText(text(R.string.tab_settings)) and hasClickAction()).performClick()
        row?.let { click(it) }
        compose.waitForIdle()
    }

    /**
     * Reads the stored settings fresh on each call, so it works as the condition of a waitUntil
     * poll.
     */
    private fun settings() = compose.activity.settingsStore.getSettings()

    /**
     * Reaches FeatureFlagManager through the application's generated component, cast to
     * SyncComponent, and through its storage provider; either cast throws if the graph supplies
     * another type.
     */
    private fun flags() = ((compose.activity.application as AeromaticApplication).generatedComponent() as SyncComponent)
        .storageProvider.get() as FeatureFlagManager

    /** The intent of the last activity the app started since the previous call. */
    private fun lastStartedIntent(): Intent? {
        // Empties the queue of started activities and keeps the last one, returning null when
        // nothing was started; calling it and dropping the result clears intents from earlier
        // steps.
        var last: Intent? = null
        while (true) last = shadowOf(context as Application).nextStartedActivity ?: return last
    }

    private fun back() {
        // Unlike pressBack, this does not throw when the press would leave the app.
        Espresso.pressBackUnconditionally()
        compose.waitForIdle()
    }

    // T2: a unit picked on the units page is stored and shown there and in the settings list.
    @Test
    fun unitsPickedAreStoredAndShown() {
        // T2 trace: coffee unit row, tablespoons, OK; the wait covers the asynchronous store
        // write, then the label is checked on the units page and, after Back, the short form is
        // found as part of a row's text in the list.
        openSettings(R.string.settings_units)
        click(R.string.settings_unit_coffee)
        compose.onNodeWithText(text(R.string.coffee_amount_tablespoons)).performClick()
        compose.onNodeWithText(text(R.string.dialog_ok)).performClick()
        compose.waitUntil(5_000) { settings().coffeeAmountUnit == CoffeeAmountUnit.TABLESPOONS }
        compose.onNodeWithText(text(R.string.coffee_amount_tablespoons)).assertExists()
        back()
        compose.onNodeWithText(text(R.string.coffee_amount_tablespoons_short), substring = true).assertExists()
    }

    // T3: timer sounds toggle; background notifications first ask for the exact-alarm permission,
    // then, with it and the notification permission granted, turn on.
    @Test
    fun soundsAndAlertsToggleAndAskForTheExactAlarmPermission() {
        // Set before the screen opens, so the background-notifications row shows its
        // alarm-permission-required text.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        openSettings(R.string.settings_sounds_and_alerts)
        click(R.string.settings_timer_sounds_title)
        // The tap flips timer sounds, so the poll passes once the stored value reads false.
        compose.waitUntil(5_000) { !settings().timerSounds }

        compose.onNodeWithText(text(R.string.settings_background_notifications_alarm_permission_required)).assertExists()
        // Discards intents from before the tap so the next call sees only what the tap started.
        lastStartedIntent()
        click(R.string.settings_background_notifications)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, lastStartedIntent()?.action)

        // Grants both permissions, then moves the activity to STARTED and back to RESUMED, as on
        // return from the system settings screen, so checks run on resume see the new grants
        // before the second tap.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        click(R.string.settings_background_notifications)
        compose.waitUntil(5_000) { settings().backgroundNotifications }
    }

    // T4: for a free user the backup offers the upgrade (the gate); once paid but signed out, it offers
    // sign-in, whose tap opens the account modal's form (sign-up first for a paid user).
    @Test
    fun backupOffersTheUpgradeThenSignIn() {
        openSettings(R.string.account_backup)
        compose.onNodeWithText(text(R.string.account_backup_status_upgrade_required)).performClick()
        compose.onNodeWithText(text(R.string.subscription_blurb_account)).assertExists()

        // After compose.passThePremiumGate() the backup row changes to its account-required
        // status, which is tapped next.
        compose.passThePremiumGate()
        compose.onNode(hasText(text(R.string.account_backup_status_account_required)) and hasClickAction()).performClick()
        // The form is identified by an editable email field, which the sign-up form carries.
        compose.onNode(hasText(text(R.string.account_create_email)) and hasSetTextAction()).assertExists()
    }

    // T5: the about page shows the version and opens terms, privacy and the bundled licences; eight
    // taps on the version open the developer greeting.
    @Test
    fun aboutOpensItsPagesAndTheVersionOpensTheGreeting() {
        openSettings(R.string.settings_about)
        compose.onNodeWithText("1.21.0").assertExists()
        // Terms and privacy are compared by file name only, while the licences page must match its
        // full bundled asset URL.
        val pages = mapOf(
            R.string.settings_terms_of_use to "terms.html",
            R.string.settings_privacy_policy to "privacy.html",
            R.string.settings_licenses to "file:///android_asset/html/licenses.html",
        )
        for ((row, page) in pages) {
            click(row)
            compose.waitForIdle()
            // single() fails unless exactly one WebView is in the window, so each page must be
            // closed by Back before the next opens.
            val web = webViews(compose.activity.window.decorView).single()
            // takeLast compares the URL's tail: for "terms.html" (10 characters), the last 10
            // characters of the loaded URL.
            assertEquals(page, shadowOf(web).lastLoadedUrl.takeLast(page.length))
            back()
        }
        // Reads the bundled licences file directly to check its content, separately from what the
        // WebView loaded.
        context.assets.open("html/licenses.html").bufferedReader().use { assert("Jetpack Compose" in it.readText()) }

        repeat(8) { compose.onNode(hasText("1.21.0") and hasClickAction()).performClick() }
        compose.onNodeWithText("Developer Greeting").assertExists()
    }

    // T6: feedback goes to a mail app, the social rows open their pages, and rating (for paid users)
    // opens the app's store page.
    @Test
    fun feedbackSocialLinksAndRating() {
        openSettings(R.string.settings_send_message)
        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser does, so the
        // inner intent is unpacked before checking it.
        val mail = lastStartedIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Comparing a pair checks action and data in one assertion.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertArrayEquals(arrayOf("hello@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        click(R.string.settings_social_instagram)
        assertEquals("https://instagram.com/sampleapp", lastStartedIntent()?.dataString)

        // Before the upgrade no node shows the rating text, so a free user is not offered rating.
        assertFalse(compose.onAllNodesWithText(text(R.string.rate_us_on_google_play)).fetchSemanticsNodes().isNotEmpty())
        click(R.string.settings_purchases_upgrade_title)
        compose.passThePremiumGate()
        click(R.string.rate_us_on_google_play)
        assertEquals("market://details?id=com.bratavia.aeromatic", lastStartedIntent()?.dataString)
    }

    // T7: the greeting's photo turned a quarter and tapped opens the flag overrides; an override set
    // there reaches FeatureFlagManager, and clearing it restores the remote value.
    @Test
    fun theGreetingOpensTheFlagOverridesWhereOneIsSetAndCleared() {
        openSettings(R.string.settings_about)
        repeat(8) { compose.onNode(hasText("1.21.0") and hasClickAction()).performClick() }
        // The photo is found as the only node with a long-click action; onNode fails if there are
        // several.
        val photo = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
        for (degrees in listOf(0.0, 45.0, 90.0)) {
            photo.performTouchInput {
                // r is a quarter of the shorter side, e.g. 300 for a 1200 by 1600 node, so both
                // pointers stay inside it. At 0° the pointers go down at center ∓ (300, 0), then
                // move to ∓ (212, 212) at 45° and to ∓ (0, 300) at 90°, a quarter turn about the
                // center.
                val r = minOf(width, height) / 4f
                val turn = Offset(r * cos(Math.toRadians(degrees)).toFloat(), r * sin(Math.toRadians(degrees)).toFloat())
                if (degrees == 0.0) { down(0, center - turn); down(1, center + turn) }
                else { updatePointerTo(0, center - turn); updatePointerTo(1, center + turn); move() }
            }
        }
        // Both pointers lift only after the last move, so the whole gesture is one rotation; the
        // tap that follows opens the overrides.
        photo.performTouchInput { up(0); up(1) }
        photo.performClick()

        val flag = FeatureFlag.APP_STORE_REVIEW_REQUEST_COUNT
        compose.onNode(hasText(flag.name) and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("7")
        compose.onNodeWithText("Save").performClick()
        // The override is stored asynchronously, so the test polls until the manager reports it as
        // overridden and returns 7.
        compose.waitUntil(5_000) { flags().isOverridden(flag) && flags().getInt(flag) == 7 }

        compose.onNode(hasText(flag.name) and hasClickAction()).performClick()
        compose.onNodeWithText("Clear").performClick()
        // After Clear, the test expects the value to fall back to 3.
        compose.waitUntil(5_000) { !flags().isOverridden(flag) && flags().getInt(flag) == 3 }
    }

    // S2: the welcome at the first start only; at the next start the notification prompt, then the
    // exact-alarm prompt; the force upgrade once the flag is above the app's version.
    @FirstStart
    @Test
    fun startupModalsWelcomeOnceThenThePermissionPromptsAndTheForceUpgrade() {
        // Set before anything runs, so the exact-alarm prompt appears at the next start.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text(R.string.welcome_title)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(android.R.string.ok)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.welcome_title)).assertDoesNotExist()
        // Taken while the first activity is alive, since flags() reads through compose.activity
        // and that scenario is closed next.
        val flags = flags()
        // Closing the scenario ends the first start; the welcome-seen flag stays in the DataStore
        // for the next one.
        compose.activityRule.scenario.close()

        // A fresh MainActivity is the next start; use closes it at the end of the block.
        ActivityScenario.launch(MainActivity::class.java).use { next ->
            val prompt = text(R.string.settings_background_notifications)
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(prompt) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.welcome_title)).assertDoesNotExist()
            compose.onNode(hasText(prompt) and hasClickAction()).performClick()
            // Robolectric does not answer permission requests, so the test takes the last request
            // from the activity's shadow and feeds back a grant.
            next.onActivity { activity ->
                compose.waitUntil(5_000) { activity.settingsStore.getSettings().backgroundNotifications }
                val request = shadowOf(activity).lastRequestedPermission
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            val alarmPrompt = text(R.string.settings_background_notifications_alarm_permission_required)
            compose.waitUntil(5_000) { compose.onAllNodesWithText(alarmPrompt).fetchSemanticsNodes().isNotEmpty() }
            // Drops intents started so far, leaving only the one from the prompt's button.
            lastStartedIntent()
            // Several clickable nodes carry the Settings-tab text; onLast takes the last in the
            // tree, and the assertion below expects that tap to start the exact-alarm request.
            compose.onAllNodes(hasText(text(R.string.tab_settings)) and hasClickAction()).onLast().performClick()
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, lastStartedIntent()?.action)

            runBlocking { flags.setOverride(FeatureFlag.FORCE_UPGRADE_VERSION, "1.21.0") }
            // Waiting until the manager returns the override makes sure the absence checked next
            // follows an applied value equal to the app's version, not a pending write.
            compose.waitUntil(5_000) { flags.getString(FeatureFlag.FORCE_UPGRADE_VERSION) == "1.21.0" }
            compose.onNodeWithText(text(R.string.force_upgrade_title)).assertDoesNotExist()
            runBlocking { flags.setOverride(FeatureFlag.FORCE_UPGRADE_VERSION, "1.22.0") }
            compose.waitUntil(5_000) { compose.onAllNodesWithText(text(R.string.force_upgrade_title)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /**
     * Walks the view tree depth-first and collects every WebView; views that are neither a WebView
     * nor a ViewGroup add nothing.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

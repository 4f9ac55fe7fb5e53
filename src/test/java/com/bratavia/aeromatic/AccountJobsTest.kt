/*
 * Runs account and subscription flows through MainActivity under Robolectric. It covers email
 * sign-in and sign-up, Google One Tap, password reset and change, username and email change,
 * account deletion, cloud sync and the subscription screen. Three ordered rules set up a returning
 * user, start the local server and then launch the activity. Each test starts signed out and
 * drives the UI by text, through helpers that wait up to ten seconds for a node and print every
 * text on screen when it never appears. Server state is checked with direct HTTP calls that carry
 * the current user's ID token.
 */
package com.bratavia.aeromatic

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import app.di.ActivityComponent
import app.subscription.TestBilling
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.ValraLix
import com.google.android.gms.auth.api.identity.SignInActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A1-A10 and P1 through MainActivity: the account modal opens from the Settings tab's Account row;
 * sign-in is the Firebase Auth stand-in, the app's server the stand-in server, billing the stand-in
 * that answers unpaid unless a test sets TestBilling.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Order 0 is outermost, so this rule applies before the server starts and before MainActivity
     * launches.
     */
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val server = StandInServerRule()

    /**
     * Innermost, so the activity is created only after the server is up.
     */
    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so FirebaseAuth.getInstance() is read again on each use as tests sign in and out.
     */
    private val auth get() = FirebaseAuth.getInstance()
    /**
     * The activity's generatedComponent() cast to ActivityComponent. Tests take the app's
     * repositories from its singleton.
     */
    private val app get() = (compose.activity.generatedComponent() as ActivityComponent).singleton

    private fun s(id: Int) = compose.activity.getString(id)

    private fun click(text: String) {
        // Waits for a clickable node with this text. Then it fires OnClick on the last match
        // through semantics rather than a touch, so a node off screen still receives it.
        dumpOnFail(text) { compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() } }
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /**
     * Replaces the text of the editable field whose semantics include the label.
     */
    private fun type(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)

    private fun waitFor(text: String) = dumpOnFail(text) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }

    /**
     * Runs block. On any failure it prints the screen's texts tagged with what was missing, then
     * rethrows so the test still fails.
     */
    private fun dumpOnFail(what: String, block: () -> Unit) = try { block() } catch (e: Throwable) { dump("no $what"); throw e }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openAccount() {
        click("Settings")
        click(s(R.string.settings_user_account_title))
    }

    /** An account of the sign-in stand-in, signed in as the app starts with it. */
    private fun signedIn(email: String) {
        // The task is read at once, so the assert passes only if account creation has completed by
        // the time it returns. Creating the account also signs it in.
        assertTrue(auth.createUserWithEmailAndPassword(email, "secret1").isSuccessful)
        compose.waitForIdle()
    }

    /** The premium gate (the subscription screen from Settings), passed by billing that test code sets paid. */
    private fun becomePremium() {
        click("Settings")
        click(s(R.string.settings_purchases_upgrade_title))
        // passThePremiumGate is an extension on the compose rule. Afterwards the purchased title
        // must appear.
        compose.passThePremiumGate()
        waitFor(s(R.string.settings_purchases_purchased_title))
    }

    /**
     * Calls the local server's api path on port 8089 with the current user's ID token as a Bearer
     * header. A body switches the call to POST, otherwise it is a GET, and the response body comes
     * back as text. currentUser must not be null.
     */
    private fun serverCall(path: String, body: String? = null): String {
        val connection = URL("http://127.0.0.1:8089/api/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("authorization", "Bearer ${auth.currentUser!!.getIdToken(false).result.token}")
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Before
    fun signedOut() {
        // Every test starts with no user, and idling lets the UI catch up with the sign-out.
        auth.signOut()
        compose.waitForIdle()
    }

    private fun dump(tag: String) {
        // useUnmergedTree reads text from every node, including children merged into their
        // parents.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("== $tag: $texts")
    }

    // A1
    @Test
    fun signInWithEmailShowsTheAccountPage() {
        // Creating the account signs in, so it is signed out again for the sign-in form to use.
        signedIn("a1@example.com")
        auth.signOut()
        openAccount()
        type(s(R.string.account_email), "a1@example.com")
        type(s(R.string.account_password), "secret1")
        click(s(R.string.account_sign_in))
        waitFor(s(R.string.account_sign_out))
        assertTrue(shown("a1@example.com"))
        assertEquals("a1@example.com", auth.currentUser?.email)
    }

    // A2: creating an account is behind the premium gate.
    @Test
    fun signUpWithEmailAfterThePremiumGate() {
        openAccount()
        // For a free user the upgrade notice shows before the gate.
        assertTrue(shown(s(R.string.account_sign_up_upgrade_required)))
        click(s(R.string.account_sign_up))
        waitFor(s(R.string.subscription_blurb_account))
        // After the gate the account-creation form opens, with its own email and password labels.
        compose.passThePremiumGate()
        type(s(R.string.account_create_email), "a2@example.com")
        type(s(R.string.account_create_password), "secret1")
        click(s(R.string.account_sign_up))
        waitFor(s(R.string.account_sign_out))
        assertEquals("a2@example.com", auth.currentUser?.email)
    }

    // A3: One Tap offers the device's Google account; a new account needs premium (a free user's
    // sign-in fails, its message shown at once).
    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun signInWithGoogle() {
        val context = compose.activity
        // Registers a com.google-type account on the device's AccountManager.
        shadowOf(AccountManager.get(context)).addAccount(Account("g3@example.com", "com.google"))
        openAccount()
        click(s(R.string.account_sign_in_with_google))
        // Unpaid, the Google button fails with the no-authorized-accounts error, which ok
        // dismisses.
        waitFor(s(R.string.error_auth_no_authorized_google_accounts))
        click(s(R.string.dialog_ok))
        becomePremium()
        openAccount()
        // oneTapFrom instead of click, because this button launches an intent-sender request that
        // must be run and answered.
        oneTapFrom(s(R.string.account_sign_in_with_google))
        waitFor(s(R.string.account_sign_out))
        assertEquals("g3@example.com", auth.currentUser?.email)
    }

    /** Taps the button that sends a One Tap request, runs the request and hands its answer back to the app. */
    private fun oneTapFrom(button: String) {
        // Remembers the last request before clicking, so the wait below ends only on a new one.
        val previous = shadowOf(compose.activity).lastIntentSenderRequest
        click(button)
        compose.waitUntil(10_000) { shadowOf(compose.activity).lastIntentSenderRequest.let { it != null && it !== previous } }
        val request = shadowOf(compose.activity).lastIntentSenderRequest
        request.send()
        // Sending the request records started activities. The queue is drained until the
        // SignInActivity intent appears, and if the queue empties first, first throws.
        val started = generateSequence { shadowOf(compose.activity.application).nextStartedActivity }
            .first { it.component?.className == SignInActivity::class.java.name }
        // Creating SignInActivity from that intent runs it. Its result code and data are then
        // handed to the app's onActivityResult under the request's code.
        val oneTap = Robolectric.buildActivity(SignInActivity::class.java, started).create().get()
        shadowOf(compose.activity).callOnActivityResult(request.requestCode, shadowOf(oneTap).resultCode, shadowOf(oneTap).resultIntent)
    }

    // A4
    @Test
    fun resetPasswordSendsTheMail() {
        signedIn("a4@example.com")
        auth.signOut()
        openAccount()
        click(s(R.string.account_sign_in_reset_password))
        type(s(R.string.account_email), "a4@example.com")
        click(s(R.string.account_reset_password))
        waitFor(s(R.string.account_reset_password_success))
    }

    // A5
    @Test
    fun accountPageWhenSignedInAndSignOut() {
        signedIn("a5@example.com")
        openAccount()
        // Signed in before opening, so the account page shows the email at once.
        waitFor("a5@example.com")
        waitFor(s(R.string.account_sign_out))
        // Sign out lies below the screen's edge: the page scrolls to it and a touch taps it.
        compose.onNode(hasText(s(R.string.account_sign_out)) and hasClickAction()).performScrollTo().performClick()
        waitFor(s(R.string.account_sign_in_reset_password))
        assertNull(auth.currentUser)
        assertTrue(shown(s(R.string.account_logged_out)))
    }

    // A6
    @Test
    fun changeUsernameReachesTheServer() {
        signedIn("a6@example.com")
        openAccount()
        click(s(R.string.account_change_username))
        type(s(R.string.account_username), "brewer6")
        click(s(R.string.account_change_username))
        // Polls the server's account/user reply until it holds the new username, then checks that
        // the page shows it.
        compose.waitUntil(10_000) { serverCall("account/user").contains("brewer6") }
        waitFor("brewer6")
    }

    // A7
    @Test
    fun changeEmail() {
        signedIn("a7@example.com")
        openAccount()
        click(s(R.string.account_change_email))
        type(s(R.string.account_email_new), "a7new@example.com")
        // Changing the email asks for the current password again.
        type(s(R.string.account_password_verify), "secret1")
        click(s(R.string.account_change_email))
        waitFor("a7new@example.com")
        assertEquals("a7new@example.com", auth.currentUser?.email)
    }

    // A8
    @Test
    fun changePasswordThenSignInWithTheNewOne() {
        signedIn("a8@example.com")
        openAccount()
        click(s(R.string.account_services))
        click(s(R.string.account_change_password))
        type(s(R.string.account_password_current), "secret1")
        type(s(R.string.account_password_new), "secret8")
        click(s(R.string.account_change_password))
        waitFor(s(R.string.account_change_password_success))
        auth.signOut()
        // The old password must now fail and the new one must succeed.
        assertFalse(auth.signInWithEmailAndPassword("a8@example.com", "secret1").isSuccessful)
        assertTrue(auth.signInWithEmailAndPassword("a8@example.com", "secret8").isSuccessful)
    }

    // A9
    @Test
    fun deleteAccount() {
        signedIn("a9@example.com")
        openAccount()
        click(s(R.string.account_services))
        click(s(R.string.account_delete))
        type(s(R.string.password), "secret1")
        click(s(R.string.account_delete))
        waitFor(s(R.string.account_delete_success_title))
        click(s(R.string.dialog_ok))
        waitFor(s(R.string.account_sign_in_reset_password))
        assertNull(auth.currentUser)
        // Deletion leaves no account to sign in with.
        assertFalse(auth.signInWithEmailAndPassword("a9@example.com", "secret1").isSuccessful)
    }

    // A9 with a Google account: after a cancelled confirmation the next sign-in asks again.
    @Test
    @Config(shadows = [PlayServicesPresent::class])
    fun deleteAGoogleAccountAfterCancellingOnce() {
        shadowOf(AccountManager.get(compose.activity)).addAccount(Account("g9@example.com", "com.google"))
        becomePremium()
        openAccount()
        oneTapFrom(s(R.string.account_sign_in_with_google))
        waitFor(s(R.string.account_sign_out))
        click(s(R.string.account_services))
        click(s(R.string.account_delete))
        // The delete button goes through One Tap. After cancelling the confirmation, the next
        // press runs One Tap again and brings the confirmation back.
        oneTapFrom(s(R.string.account_delete))
        waitFor(s(R.string.account_delete_confirmation))
        click(s(R.string.dialog_cancel))
        oneTapFrom(s(R.string.account_delete))
        waitFor(s(R.string.account_delete_confirmation))
        click(s(R.string.delete))
        waitFor(s(R.string.account_delete_success_title))
        assertNull(auth.currentUser)
    }

    // A10: sync runs only for a signed-in paid user, and then the server holds the local data.
    @Test
    fun cloudSyncSendsRecipesReviewsAndGrindersToTheServer() {
        // Random ids, so the server check matches only this test's items.
        val recipe = Recipe(id = UUID.randomUUID().toString(), title = "Sync brew")
        val review = ValraLix(UUID.randomUUID(), name = "Sync beans")
        val grinder = Grinder.new().copy(make = "Sync", model = "Mill")
        val (recipes, reviews, grinders) = Triple(app.dataSourceProvider.get(), app.authRepository.get(), app.apiClientProvider.get())
        // Inserted as USER changes on the IO dispatcher, before the user pays or signs in.
        runBlocking(Dispatchers.IO) {
            recipes.insertRecipe(recipe, RepositoryEventSource.USER)
            reviews.insertReview(review, RepositoryEventSource.USER)
            grinders.insertGrinder(grinder, RepositoryEventSource.USER)
        }
        click("Settings")
        click(s(R.string.account_backup))
        // For a free user the backup row shows the upgrade-required status, and tapping it opens
        // the premium gate.
        click(s(R.string.account_backup_status_upgrade_required))
        compose.passThePremiumGate()
        // The user signs in only after paying.
        signedIn("a10@example.com")
        compose.waitUntil(15_000) {
            // A POST with an empty JSON body returns what the server holds for the user. Each id
            // must appear in the raw text.
            val held = serverCall("account/sync", "{}")
            listOf(recipe.id, review.uuid.toString(), grinder.id).all { it in held }
        }
        waitFor(s(R.string.account_backup_status_up_to_date))
        // The server clock: a change of the phone's time asks the server for its time again.
        compose.activity.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED).setPackage(compose.activity.packageName))
        compose.waitForIdle()
        // The clock reply is read as the number after its first colon, with closing braces
        // trimmed. The app's synced time must be within 120000 ms of it.
        assertTrue(abs(compose.activity.syncer.now().time - serverCall("clock").substringAfter(":").trimEnd('}').toLong()) < 120_000)
    }

    // P1: packages shown; purchase and restore answer unpaid; every gate stays.
    @Test
    fun subscriptionScreenPurchaseAndRestoreStayUnpaid() {
        // A monthly product priced $2.99. That price text is what the screen shows and what the
        // test taps.
        val product = StoreProduct("premium_month", "Premium", "Monthly", Price("$2.99", 2_990_000), Period("P1M"))
        Purchases.sharedInstance = TestBilling(paid = false, packages = listOf(Package("monthly", product)))
        click("Settings")
        click(s(R.string.settings_purchases_upgrade_title))
        waitFor("$2.99")
        click("$2.99")
        // Purchasing with unpaid billing shows this message instead of buying.
        waitFor("Purchases are not available in this build.")
        click(s(R.string.dialog_ok))
        click(s(R.string.subscription_action_restore_purchases))
        waitFor(s(R.string.subscription_restore_failure_title))
        click(s(R.string.dialog_ok))
        // Back closes the subscription screen. Both the upgrade entry in Settings and the account
        // page's upgrade-required notice must still show.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        assertTrue(shown(s(R.string.settings_purchases_upgrade_title)))
        click(s(R.string.settings_user_account_title))
        waitFor(s(R.string.account_sign_up_upgrade_required))
    }
}

/** A phone with Play services: what GoogleApiAvailability answers there. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/*
 * Runs the account view models against a real FirebaseAuthService and an AccountService whose base
 * URL points at a StandInServer, so AccountService's requests go to that server. The view models
 * do their work on the main looper, so each test calls an action and then pumps the looper with
 * awaitMain until a loading or progress flag clears before asserting. JUnit builds a new instance
 * per test, so each test gets its own server, stopped in stop().
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.FirebaseAuthService
import app.data.AccountService
import app.flow.PersistedStateStoreImpl
import app.flow.UserFlow
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AccountUser
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionPackage
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail.ChangeEmailViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The port is read back from the started server through port, not fixed here.
     */
    private val server = StandInServer(0).apply { start() }
    /**
     * Signs out at construction so a test never begins with a user signed in before it.
     */
    private val auth = FirebaseAuthService(app).apply { runBlocking { signOut() } }
    private val accounts = AccountService(auth, serverContext(server.port))

    @After
    fun stop() = server.stop()

    /** The app's context with the base URL of a stand-in server on [port]. */
    @Suppress("DEPRECATION")
    private fun serverContext(port: Int): Context = object : ContextWrapper(app) {
        // The constructor built from assets, metrics and configuration is deprecated, hence the
        // suppression.
        override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.base_url) "http://127.0.0.1:$port/" else app.resources.getString(id)
        }
    }

    /**
     * A free user: every method returns the same NONE-level status with no expiry and false as its
     * last field, and getPackages is empty.
     */
    private val unpaid = object : SubscriptionManager {
        private val status = SubscriptionStatus(SubscriptionLevel.NONE, null, false)
        override fun observeStatus() = flowOf(status)
        override suspend fun getPackages() = emptyList<SubscriptionPackage>()
        override suspend fun getPackageStatus(packageId: String) = status
        override suspend fun getStatus() = status
        override suspend fun restorePurchases() = status
        override suspend fun refreshStatus() = status
        override suspend fun purchase(activity: Activity, subscriptionPackage: SubscriptionPackage) = status
    }

    /** Runs the main looper, where the view models' coroutines run, until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // Gives up after 10 seconds with an IllegalStateException reading "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs all work queued on the main looper, then sleeps 5 ms so work off the main
            // thread can finish and post back before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun usernameGoesToTheServerAndATakenOneIsRefused() {
        // Each call builds a new view model, waits until it has loaded the signed-in user, and
        // only then sets the name and submits, so the submit applies to the current account.
        fun submit(username: String) = ChangeUsernameViewModel(accounts, UserFlow(accounts, auth)).apply {
            awaitMain { currentUser != null }
            usernameState.value = username
            submit()
            awaitMain { !isLoading() }
        }
        runBlocking { auth.signUp("gus@example.com", "secret1") }
        assertTrue(submit("brewer").isSuccess())
        // Fetching the user again shows the name reached the server, not just the view model.
        assertEquals("brewer", runBlocking { accounts.fetchUser() }.username)

        runBlocking { auth.signOut(); auth.signUp("hal@example.com", "secret1") }
        // A second account asking for the same name gets the unavailable error, so names are
        // unique across users on the server.
        val taken = submit("brewer")
        assertFalse(taken.isSuccess())
        assertEquals(app.getString(R.string.account_username_unavailable), taken.errorState.value)
    }

    @Test
    fun signUpThenSignInAndAWrongPasswordIsRefused() {
        val signUp = AccountSignUpViewModel(accounts, auth, app, app).apply { signUp("ivy@example.com", "secret1") }
        awaitMain { !signUp.loading }
        assertNull(signUp.errorMessage.value)
        assertEquals("ivy@example.com", auth.getAuthState().value?.email)
        runBlocking { auth.signOut() }

        // secret2 is wrong for this account, so sign-in fails with the generic failure text and no
        // user is set; the same view model then succeeds with secret1.
        val signIn = AccountSignInViewModel(auth, unpaid, app, app).apply { signIn("ivy@example.com", "secret2") }
        awaitMain { !signIn.loadingState.value }
        assertEquals(app.getString(R.string.error_auth_sign_in_failed), signIn.errorState.value)
        assertNull(auth.getAuthState().value)
        signIn.signIn("ivy@example.com", "secret1")
        awaitMain { !signIn.loadingState.value }
        assertEquals("ivy@example.com", auth.getAuthState().value?.email)
    }

    @Test
    fun resetThenEmailAndPasswordChangedThenTheAccountIsDeletedAndSignedOut() {
        runBlocking { auth.signUp("jo@example.com", "secret1") }
        val reset = ResetPasswordViewModel(auth).apply { sendPasswordResetEmail("jo@example.com") }
        awaitMain { !reset.loading }
        assertTrue(reset.resetSent)

        val email = ChangeEmailViewModel(auth, app)
        awaitMain { email.email.value == "jo@example.com" }
        email.email.value = "joe@example.com"
        email.submitEmailChange("secret1")
        awaitMain { !email.loading.value }
        assertTrue(email.isEmailChanged)
        val password = ChangePasswordViewModel(auth).apply { updatePassword("secret1", "secret2") }
        awaitMain { !password.loading.value }
        assertTrue(password.isPasswordChanged())
        // Signing in with the new address and password proves both changes took; updateUser then
        // gives the account a user record on the server before it is deleted.
        runBlocking { auth.signOut(); auth.signIn("joe@example.com", "secret2"); accounts.updateUser(AccountUser("jo")) }

        // With the server gone the deletion fails, the account stays and syncing is not left on.
        val offline = AccountService(auth, serverContext(StandInServer(0).run { start(); port.also { stop() } }))
        val failed = DeleteAccountViewModel(offline, auth, PersistedStateStoreImpl(app), unpaid)
        // The password path is used only once the view model has found a password provider on the
        // account.
        awaitMain { failed.hasPasswordProvider }
        failed.deleteWithPassword("secret2")
        awaitMain { !failed.inProgress }
        assertFalse(failed.confirmed)
        assertFalse(offline.isSyncing)
        assertEquals("joe@example.com", auth.getAuthState().value?.email)

        // A new view model with the reachable server; this time deletion is confirmed and the user
        // is signed out.
        val delete = DeleteAccountViewModel(accounts, auth, PersistedStateStoreImpl(app), unpaid)
        awaitMain { delete.hasPasswordProvider }
        delete.deleteWithPassword("secret2")
        awaitMain { !delete.inProgress }
        assertTrue(delete.confirmed)
        assertNull(auth.getAuthState().value)
        // Signs up a new account and gives it the deleted account's name "jo"; runBlocking
        // rethrows, so the test fails if either call throws.
        runBlocking { auth.signUp("kim@example.com", "secret1"); accounts.updateUser(AccountUser("jo")) }
    }
}

/*
 * Exercises FirebaseAuthService through its AuthRepository interface on a Robolectric application,
 * covering sign-up, sign-in, sign-out, password reset, email and password changes, and account
 * deletion. Each test starts from a fresh sign-up. It checks both the returned values and the auth
 * state's current user. Each refusal is checked by its AuthException message, which must equal a
 * string resource resolved from the same context.
 */
package app.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseAuthServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val auth: AuthRepository = FirebaseAuthService(context)

    /**
     * If block returns normally, fail throws an AssertionError that this catch does not take, so
     * the error reaches JUnit. Any exception other than AuthException also escapes and fails the
     * test.
     */
    private suspend fun refused(message: Int, block: suspend () -> Unit) {
        try {
            block()
            fail("no AuthException")
        } catch (e: AuthException) {
            assertEquals(context.getString(message), e.message)
        }
    }

    @Test
    fun signUpThenSignInAndAWrongPasswordIsRefused() = runBlocking<Unit> {
        val user = auth.signUp("ann@example.com", "secret1")
        // A password sign-up must report exactly two providers, FIREBASE first and then PASSWORD.
        assertEquals(listOf(AuthProvider.FIREBASE, AuthProvider.PASSWORD), auth.getAuthState().value?.authProviders)
        auth.signOut()
        assertNull(auth.getAuthState().value)
        // A wrong password and an unknown address both produce the same sign-in message, so the
        // tests draw no distinction between the two cases.
        refused(R.string.error_auth_sign_in_failed) { auth.signIn("ann@example.com", "secret2") }
        refused(R.string.error_auth_sign_in_failed) { auth.signIn("bob@example.com", "secret1") }
        assertEquals(user, auth.signIn("ann@example.com", "secret1"))
        // After a successful sign-in, the auth state holds the same user that sign-up returned.
        assertEquals(user, auth.getAuthState().value)
    }

    @Test
    fun passwordResetGoesOnlyToAnAddressWithAnAccount() = runBlocking<Unit> {
        auth.signUp("cat@example.com", "secret1")
        auth.sendPasswordResetEmail("cat@example.com")
        refused(R.string.error_auth_password_reset_no_user) { auth.sendPasswordResetEmail("dan@example.com") }
    }

    @Test
    fun emailAndPasswordChangeOnlyWithTheCurrentPassword() = runBlocking<Unit> {
        auth.signUp("eve@example.com", "secret1")
        // updateEmail and updatePassword take the current password as their first argument, and a
        // wrong one is refused.
        refused(R.string.error_auth_password_verification_failed) { auth.updateEmail("wrong1", "eva@example.com") }
        auth.updateEmail("secret1", "eva@example.com")
        assertEquals("eva@example.com", auth.getAuthState().value?.email)
        // A five-character new password is refused as weak, even when the current password is
        // correct.
        refused(R.string.error_auth_password_weak) { auth.updatePassword("secret1", "short") }
        refused(R.string.error_auth_password_verification_failed) { auth.updatePassword("wrong1", "secret2") }
        auth.updatePassword("secret1", "secret2")
        auth.signOut()
        // After both changes, only the new address with the new password signs in. The new
        // password with the old address, and the old password with the new address, are each
        // refused.
        refused(R.string.error_auth_sign_in_failed) { auth.signIn("eva@example.com", "secret1") }
        refused(R.string.error_auth_sign_in_failed) { auth.signIn("eve@example.com", "secret2") }
        auth.signIn("eva@example.com", "secret2")
    }

    @Test
    fun aDeletedAccountIsSignedOutAndGone() = runBlocking<Unit> {
        auth.signUp("fay@example.com", "secret1")
        // The id token must be the user's uid after a uid: prefix; for example, a uid of abc gives
        // uid:abc.
        assertEquals("uid:${auth.getAuthState().value?.uid}", auth.getIdToken())
        auth.deleteAccount()
        assertNull(auth.getAuthState().value)
        // Once the account is deleted, no user is signed in, so asking for a token is refused
        // rather than returning null.
        refused(R.string.error_auth_not_signed_in) { auth.getIdToken() }
        refused(R.string.error_auth_sign_in_failed) { auth.signIn("fay@example.com", "secret1") }
    }
}

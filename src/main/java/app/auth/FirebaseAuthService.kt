/*
 * Wraps FirebaseAuth as an AuthRepository for email and Google sign-in, sign-up, sign-out, account
 * deletion, password and email changes, and ID token lookup, turning every Firebase failure into
 * an AuthException with a localized message. The current user is mirrored into userState, which
 * getAuthState exposes read-only. userState is seeded in init, kept in step by an auth state
 * listener, and also written directly by the sign-in, sign-up, sign-out and email-update paths.
 * The signingIn flag mutes the listener while signInWithGoogle runs, so
 * performLogInWithGoogleIdToken alone publishes that user. Each catch chain maps known Firebase
 * subclasses to fixed messages, other FirebaseAuthExceptions to their own message, and anything
 * else to a network-style message carrying the cause's text.
 */
package app.auth

import android.content.Context
import app.mapper.toAuthUser
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AuthUser
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

class FirebaseAuthService(private val context: Context) : AuthRepository {

    /**
     * Holds null whenever no user is signed in; every consumer of getAuthState sees this value, so
     * each path that changes the session has to keep it current.
     */
    private val userState = MutableStateFlow<AuthUser?>(null)

    override fun getAuthState(): StateFlow<AuthUser?> = userState.asStateFlow()

    /**
     * Must stay declared above the init block, because property initializers and init run in
     * source order and init reads auth.
     */
    private val auth = FirebaseAuth.getInstance()
    /**
     * True only while signInWithGoogle is running.
     */
    private var signingIn = false

    init {
        // Seeds the flow at construction, so a session that is already signed in is visible
        // without waiting for a listener callback.
        auth.currentUser?.let { userState.value = it.toAuthUser() }

        // A Google sign-in publishes its user itself once it completes.
        auth.addAuthStateListener { firebaseAuth ->
            if (!signingIn) {
                // Maps a signed-out state to null; skipped during a Google sign-in so the listener
                // cannot publish ahead of the result built in performLogInWithGoogleIdToken.
                userState.value = firebaseAuth.currentUser?.toAuthUser()
            }
        }
    }

    /**
     * Confirms the password of the signed-in user. It needs both a current user and an email on
     * that user, otherwise it throws before any network call.
     */
    override suspend fun reauthenticate(password: String) {
        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))
        val email = user.email
            ?: throw AuthException(context.getString(R.string.error_auth_no_email))
        val credential = EmailAuthProvider.getCredential(email, password)

        try {
            user.reauthenticate(credential).await()
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            // The subclass catch must precede the FirebaseAuthException catch, or a wrong password
            // would surface as Firebase's raw message instead of the verification-failed text.
            throw AuthException(context.getString(R.string.error_auth_password_verification_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception){
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            // Non-Firebase failures, such as connectivity errors, have their message passed as the
            // format argument of error_network_with_reason, falling back to the generic message
            // when it is null.
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

    }

    override suspend fun signOut() {
        auth.signOut()
        // Clears the state at once rather than waiting for the listener, so callers see the
        // signed-out state as soon as this returns.
        userState.value = null
    }

    override suspend fun deleteAccountWithGoogleIdToken(idToken: String) {
        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))

        try {
            // Firebase asks for a recent login before deleting an account, so the Google ID token
            // is turned into a credential (no access token) and used first. Delete and signOut run
            // only if this step succeeds.
            user.reauthenticate(GoogleAuthProvider.getCredential(idToken, null)).await()
            user.delete().await()
            // Sits inside the try, so a failure while signing out is reported through the same
            // AuthException mapping as the deletion.
            signOut()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
    }

    override suspend fun signUp(email: String, password: String): AuthUser {
        val result = try {
            auth.createUserWithEmailAndPassword(email, password).await()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
        // A success that carries no user is still treated as an error; otherwise the new user is
        // published before being returned.
        return result.user?.toAuthUser()
            ?.also { userState.value = it }
            ?: throw AuthException(context.getString(R.string.error_auth_success_but_no_user))
    }

    override suspend fun signIn(email: String, password: String): AuthUser {
        val result = try {
            auth.signInWithEmailAndPassword(email, password).await()
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            throw AuthException(context.getString(R.string.error_auth_sign_in_failed))
        } catch (e: FirebaseAuthInvalidUserException) {
            // Unknown accounts and bad credentials share one message, so the caller cannot tell
            // which of the two happened.
            throw AuthException(context.getString(R.string.error_auth_sign_in_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
        return result.user?.toAuthUser()
            ?.also { userState.value = it }
            ?: throw AuthException(context.getString(R.string.error_auth_success_but_no_user))
    }

    override suspend fun deleteAccount() {
        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))

        try {
            // No reauthentication happens here. If Firebase rejects the delete for lack of a
            // recent login, its own message is passed through by the FirebaseAuthException branch.
            user.delete().await()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

        try {
            // Runs only after the delete succeeded, and clears userState for the deleted account.
            signOut()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
    }

    override suspend fun sendPasswordResetEmail(email: String) {
        try {
            auth.sendPasswordResetEmail(email).await()
        } catch (e: FirebaseAuthInvalidUserException) {
            // An email with no matching account gets a dedicated message rather than Firebase's
            // raw text.
            throw AuthException(context.getString(R.string.error_auth_password_reset_no_user))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
    }

    override suspend fun signInWithGoogle(idToken: String): GoogleLoginResult {
        // The flag is cleared in finally, so a thrown AuthException cannot leave the listener
        // muted for later sign-in changes.
        signingIn = true
        try {
            return performLogInWithGoogleIdToken(idToken)
        } finally {
            signingIn = false
        }
    }

    /**
     * Public and outside the interface. Calling it directly skips the signingIn guard, so the
     * listener may publish the same user as well.
     */
    suspend fun performLogInWithGoogleIdToken(idToken: String): GoogleLoginResult {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val result = try {
            auth.signInWithCredential(credential).await()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

        val user = result.user?.toAuthUser()?.also { userState.value = it }
            ?: throw AuthException(context.getString(R.string.error_auth_success_but_no_user))
        // Defaults to false when Firebase supplies no additionalUserInfo, so such a login counts
        // as a returning user.
        val isNewUser = result.additionalUserInfo?.isNewUser ?: false

        return GoogleLoginResult(authUser = user, isNewUser = isNewUser)
    }

    override suspend fun updatePassword(currentPassword: String, newPassword: String) {
        // Checked locally before any network work. For example, a five-character password is
        // rejected without contacting Firebase.
        if (newPassword.length < 6) {
            throw AuthException(context.getString(R.string.error_auth_password_weak))
        }

        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))
        val email = user.email
            ?: throw AuthException(context.getString(R.string.error_auth_no_email))

        val credential = EmailAuthProvider.getCredential(email, currentPassword)

        try {
            user.reauthenticate(credential).await()
        } catch (e: FirebaseAuthWeakPasswordException) {
            throw AuthException(context.getString(R.string.error_auth_password_weak))
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            throw AuthException(context.getString(R.string.error_auth_password_verification_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

        try {
            // Reached only after the current password was verified. A rejection here reuses the
            // same mapping, weak password first.
            user.updatePassword(newPassword).await()
        } catch (e: FirebaseAuthWeakPasswordException) {
            throw AuthException(context.getString(R.string.error_auth_password_weak))
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            throw AuthException(context.getString(R.string.error_auth_password_verification_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
    }

    override suspend fun updateEmail(password: String, newEmail: String) {
        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))
        val email = user.email
            ?: throw AuthException(context.getString(R.string.error_auth_no_email))
        val credential = EmailAuthProvider.getCredential(email, password)

        try {
            user.reauthenticate(credential).await()
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            throw AuthException(context.getString(R.string.error_auth_password_verification_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

        try {
            // Runs only after the password check, so a wrong password never starts an email
            // change.
            user.updateEmail(newEmail).await()
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            throw AuthException(context.getString(R.string.error_auth_password_verification_failed))
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }

        // Publishes the user again after the email update.
        userState.value = user.toAuthUser()
    }

    override suspend fun getIdToken(): String {
        val user = auth.currentUser
            ?: throw AuthException(context.getString(R.string.error_auth_not_signed_in))
        val token = try {
            // Passing false avoids a forced refresh, so a cached token can be returned without a
            // new server request.
            user.getIdToken(false).await()
        } catch (e: FirebaseAuthException) {
            throw AuthException(e.localizedMessage ?: context.getString(R.string.error_message_generic))
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage ?: context.getString(R.string.error_message_generic)
            throw AuthException(context.getString(R.string.error_network_with_reason, errorMessage))
        }
        // A token result that carries no token string is reported as its own error rather than
        // returned as null.
        return token.token ?: throw AuthException(context.getString(R.string.error_auth_no_token))
    }

}

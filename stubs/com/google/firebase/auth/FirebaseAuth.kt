// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which Maven Central doesn't serve.
// Only the members the app calls. The accounts live in this object while the app runs: sign-up makes
// one, sign-in checks its password, a Google credential signs in (or makes) the account of its e-mail.
// Results come as play-services Tasks, already complete. ID tokens have the plain form "uid:<uid>",
// which the stand-in server of the app reads as the signed-in account.
package com.google.firebase.auth

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Every call runs on the caller's thread and calls auth state listeners inline, whereas Firebase
 * works through its server and calls these listeners on the main thread.
 */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    internal class Account(val uid: String, var email: String, var password: String?, val providers: MutableSet<String>)

    internal val accounts = mutableListOf<Account>()
    private val listeners = mutableListOf<AuthStateListener>()
    private var nextUid = 1

    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun signOut() = setUser(null)

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
        checkPassword(password)
        if (find(email) != null) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        AuthResult(signIn(newAccount(email, password, EmailAuthProvider.PROVIDER_ID)), AdditionalUserInfo(true))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        val account = find(email)
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        account.checkPassword(password)
        AuthResult(signIn(account), AdditionalUserInfo(false))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        val existing = find(credential.email)
        if (credential is EmailAuthCredential) {
            (existing ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
                .checkPassword(credential.password)
        }
        // A Google credential is taken as given and no token is checked, unlike Firebase, which
        // verifies the Google ID token before signing in.
        val account = existing ?: newAccount(credential.email, null, credential.provider)
        account.providers += credential.provider
        AuthResult(signIn(account), AdditionalUserInfo(existing == null))
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = task {
        find(email) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        // Nothing is sent here, only a log line, unlike Firebase, which e-mails a reset link.
        Log.i("FirebaseAuth", "Password reset e-mail sent to $email")
        null
    }

    internal fun find(email: String) = accounts.find { it.email.equals(email, ignoreCase = true) }

    internal fun checkPassword(password: String) {
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.", "Password should be at least 6 characters")
        }
    }

    internal fun Account.checkPassword(given: String) {
        if (password != given) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
    }

    internal fun setUser(user: FirebaseUser?) {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun newAccount(email: String, password: String?, provider: String) =
        Account("user${nextUid++}", email, password, mutableSetOf(provider)).also { accounts += it }

    private fun signIn(account: Account) = FirebaseUser(this, account).also { setUser(it) }

    /**
     * Only FirebaseAuthException failures become failed tasks; any other exception is thrown to
     * the caller, unlike Firebase, which reports failures through the task.
     */
    internal fun <T> task(block: () -> T): Task<T> = try {
        Tasks.forResult(block())
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    companion object {
        private val auth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = auth
    }
}

class AuthResult(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo(val isNewUser: Boolean)

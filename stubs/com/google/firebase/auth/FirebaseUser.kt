// Stand-in for Firebase Auth's FirebaseUser, UserInfo and GetTokenResult (see FirebaseAuth.kt): a
// signed-in account of the stand-in, changed in place. getIdToken gives "uid:<uid>".
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(private val auth: FirebaseAuth, private val account: FirebaseAuth.Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    val providerData: List<UserInfo>
        get() = (listOf("firebase") + account.providers).map { UserInfo(it) }

    fun reauthenticate(credential: AuthCredential): Task<Void?> = auth.task {
        if (!credential.email.equals(account.email, ignoreCase = true) || credential.provider !in account.providers) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied credential does not belong to this user.")
        }
        if (credential is EmailAuthCredential) {
            with(auth) { account.checkPassword(credential.password) }
        }
        null
    }

    /**
     * No recent sign-in is needed here, unlike Firebase, which fails delete, updatePassword and
     * updateEmail with a recent-login error when the last sign-in is too old.
     */
    fun delete(): Task<Void?> = auth.task {
        checkSignedIn()
        auth.accounts -= account
        if (auth.currentUser === this) auth.setUser(null)
        null
    }

    fun updatePassword(password: String): Task<Void?> = auth.task {
        checkSignedIn()
        auth.checkPassword(password)
        account.password = password
        account.providers += EmailAuthProvider.PROVIDER_ID
        null
    }

    fun updateEmail(email: String): Task<Void?> = auth.task {
        checkSignedIn()
        if (auth.find(email).let { it != null && it !== account }) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        account.email = email
        null
    }

    /**
     * forceRefresh is ignored here, while Firebase fetches a new token when it is true.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = auth.task {
        checkSignedIn()
        GetTokenResult("uid:$uid")
    }

    private fun checkSignedIn() {
        if (account !in auth.accounts) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        }
    }
}

class UserInfo(val providerId: String)

class GetTokenResult(val token: String?)

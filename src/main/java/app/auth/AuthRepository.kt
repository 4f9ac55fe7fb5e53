package app.auth

import com.bratavia.aeromatic.model.AuthUser

import kotlinx.coroutines.flow.StateFlow
interface AuthRepository {

    fun signOut(): Unit?

    fun getAuthState(): StateFlow<AuthUser?>

    /**
     * Besides the user, the result tells whether this sign-in created a new account.
     */
    @Throws(AuthException::class)
    suspend fun signInWithGoogle(idToken: String): GoogleLoginResult

    @Throws(AuthException::class)
    suspend fun signIn(
        email: String,
        password: String
    ): AuthUser

    @Throws(AuthException::class)
    suspend fun signUp(
        email: String,
        password: String
    ): AuthUser

    @Throws(AuthException::class)
    suspend fun sendPasswordResetEmail2(email: String)

    @Throws(AuthException::class)
    suspend fun resetPassword(
        email: String,
        newPassword: String
    )

    @Throws(AuthException::class)
    suspend fun signOutSilently()
    @Throws(AuthException::class)
    suspend fun createAccount(email: String, password: String)
    @Throws(AuthException::class)
    suspend fun sendVerificationEmail(email: String)
    suspend fun getIdToken2(): String?

    @Throws(AuthException::class)
    suspend fun deleteAccount(
        password: String
    )
}

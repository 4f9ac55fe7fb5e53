/*
 * Declares the authentication operations the app depends on: a StateFlow carrying the current user
 * or null, plus suspend calls to sign in and out, change credentials and delete the account. Most
 * calls declare AuthException through @Throws.
 */
package app.auth

import com.bratavia.aeromatic.model.AuthUser
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {

    suspend fun signOut()

    /**
     * Holds null while nobody is signed in, and a new collector gets the latest value straight
     * away.
     */
    fun getAuthState(): StateFlow<AuthUser?>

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
    suspend fun sendPasswordResetEmail(email: String)

    @Throws(AuthException::class)
    suspend fun updatePassword(
        currentPassword: String,
        newPassword: String
    )

    @Throws(AuthException::class)
    suspend fun deleteAccount()
    @Throws(AuthException::class)
    suspend fun updateEmail(password: String, newEmail: String)
    @Throws(AuthException::class)
    suspend fun reauthenticate(password: String)
    suspend fun getIdToken(): String

    @Throws(AuthException::class)
    suspend fun deleteAccountWithGoogleIdToken(
        idToken: String
    )
}

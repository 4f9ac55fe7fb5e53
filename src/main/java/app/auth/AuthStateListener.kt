package app.auth

import a4.UserMapper
import com.google.firebase.auth.FirebaseAuth

/**
 * Mirrors Firebase auth changes into the owner's user state.
 */
class AuthStateListener(
    val owner: FirebaseAuthService
) : FirebaseAuth.a_2 {

    override fun a(auth: FirebaseAuth) {
        // Ignore auth changes while a sign-in is in progress
        if (owner.signingIn) return

        // No current user stores null.
        val user = auth.currentUser?.let {
            UserMapper.toAuthUser(it)
        }
        owner.userState.value = user
    }
}

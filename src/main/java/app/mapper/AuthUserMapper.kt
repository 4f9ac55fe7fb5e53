/*
 * Converts a signed-in Firebase user into the app's AuthUser, mapping each linked sign-in provider
 * id to an AuthProvider and unknown ids to UNKNOWN.
 */
package app.mapper

import com.bratavia.aeromatic.model.AuthProvider
import com.bratavia.aeromatic.model.AuthUser
import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.toAuthUser() = AuthUser(
    uid = uid,
    email = email,
    authProviders = providerData.map { info ->
        when (info.providerId) {
            "password" -> AuthProvider.PASSWORD
            "google.com" -> AuthProvider.GOOGLE
            "firebase" -> AuthProvider.FIREBASE
            else -> AuthProvider.UNKNOWN
        }
    },
)

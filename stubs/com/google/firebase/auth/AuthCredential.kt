// Stand-in for Firebase Auth's credentials (see FirebaseAuth.kt). A Google ID token of the One Tap
// stand-in (com.google.android.gms.auth.api.identity) has the plain form "google:<e-mail>".
package com.google.firebase.auth

abstract class AuthCredential internal constructor(internal val email: String, internal val provider: String)

internal class EmailAuthCredential(email: String, val password: String) : AuthCredential(email, EmailAuthProvider.PROVIDER_ID)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        object : AuthCredential(idToken.orEmpty().removePrefix("google:"), PROVIDER_ID) {}
}

// Stand-in for Google Identity's One Tap sign-in (com.google.android.gms:play-services-auth), which
// isn't on the class path: only the members the app calls. beginSignIn offers the first Google account
// on the device (AccountManager, type com.google), with filterByAuthorizedAccounts only one that has
// signed in to the app before; SignInActivity hands it back at once. Its Google ID token has the plain
// form "google:<e-mail>", which the Firebase Auth stand-in's GoogleAuthProvider reads.
package com.google.android.gms.auth.api.identity

import android.accounts.AccountManager
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context) = SignInClient(context)
}

class SignInClient internal constructor(private val context: Context) {

    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val options = request.googleIdTokenRequestOptions
        val account = AccountManager.get(context).getAccountsByType("com.google")
            .firstOrNull { options.isSupported && (!options.filterByAuthorizedAccounts || it.name in authorizedAccounts) }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")))
        val intent = Intent(context, SignInActivity::class.java).putExtra(ID_TOKEN, "google:${account.name}")
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return Tasks.forResult(BeginSignInResult(pendingIntent))
    }

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val idToken = data?.getStringExtra(ID_TOKEN) ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
        authorizedAccounts += idToken.removePrefix("google:")
        return SignInCredential(idToken)
    }

    private companion object {
        const val ID_TOKEN = "google_id_token"
        /**
         * Kept only in process memory and shared by every client, so authorized accounts are
         * forgotten when the process ends; Play services keeps them across restarts.
         */
        val authorizedAccounts = mutableSetOf<String>()
    }
}

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtras(intent))
        finish()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val googleIdToken: String?)

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {

    class Builder {
        private var googleIdTokenRequestOptions = GoogleIdTokenRequestOptions.builder().build()

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { googleIdTokenRequestOptions = options }
        /**
         * Ignores its argument; in Play services this flag lets One Tap sign in without a tap when
         * only one account fits.
         */
        fun setAutoSelectEnabled(enabled: Boolean) = this
        fun build() = BeginSignInRequest(googleIdTokenRequestOptions)
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean,
    ) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }
            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }
            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

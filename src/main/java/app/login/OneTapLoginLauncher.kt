/*
 * Starts Google One Tap sign-in through the Identity API and reads back its ID token. launch first
 * calls beginSignIn limited to previously authorized accounts. If that fails, it throws
 * AuthException when firstTry is false; otherwise it retries with any Google account and logs an
 * analytics event if the retry also fails. beginSignIn only hands an intent to the caller's
 * launcher, so the caller must pass the returned ActivityResult to parseSignInResult.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.auth.AuthException
import com.bratavia.aeromatic.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.tasks.await

object OneTapLoginLauncher {

    @Throws(AuthException::class)
    suspend fun launch(context: Context, launcher: ActivityResultLauncher<IntentSenderRequest>, firstTry: Boolean) {
        try {
            beginSignIn(context, launcher, true)
        } catch (e: Exception) {
            Log.d("OneTapLoginLauncher", "One-tap login exception: ${e.localizedMessage}")
            // Later attempts skip the fallback, so the error names authorized accounts rather than
            // any account.
            if (!firstTry) {
                throw AuthException(context.getString(R.string.error_auth_no_authorized_google_accounts))
            }
            try {
                beginSignIn(context, launcher, false)
            } catch (e: Exception) {
                Log.d("OneTapLoginLauncher", "One-tap login exception: ${e.localizedMessage}")
                Firebase.analytics.logEvent("sign_in_google_failure") {
                    param("message", e.localizedMessage ?: "unknown")
                }
                throw AuthException(context.getString(R.string.error_auth_no_google_accounts))
            }
        }
    }

    suspend fun beginSignIn(context: Context, launcher: ActivityResultLauncher<IntentSenderRequest>, authorizedAccountsOnly: Boolean) {
        val webClientId = context.getString(R.string.firebase_web_client_id)
        // Auto-select lets a single matching credential sign in without a chooser. The server
        // client ID sets the audience of the returned ID token.
        val request = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(webClientId)
                    .setFilterByAuthorizedAccounts(authorizedAccountsOnly)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        // await suspends until the task completes and rethrows its failure, which launch catches.
        val intentSender = Identity.getSignInClient(context).beginSignIn(request).await()
            .pendingIntent
            .intentSender
        launcher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    @JvmStatic
    @Throws(ApiException::class, AuthException::class)
    fun parseSignInResult(context: Context, activityResult: ActivityResult): String? {
        // Stays null when the result code is not RESULT_OK, for example on cancel, so callers must
        // handle null without an exception.
        var result: String? = null
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing intent, a failed status or a missing credential throws ApiException.
            result = Identity.getSignInClient(context).getSignInCredentialFromIntent(activityResult.data).googleIdToken
            if (result == null) {
                throw AuthException(context.getString(R.string.error_auth_no_token))
            }
        } else {
            Log.d("OneTapLoginLauncher", "Activity result failed: ${activityResult.resultCode}")
        }

        return result
    }
}

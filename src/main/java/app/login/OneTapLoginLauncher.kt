package app.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.h_2
import com.bratavia.aeromatic.R
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.FirebaseAnalytics
import db.k_2
import ib.l_2
import ib.o0_2
import serviceclient.o
import kotlinx.coroutines.tasks.await
import o1.i0_2
import vb.g_2
import vb.i_2

/**
 * Starts one-tap Google sign-in and turns its activity result into an ID token string.
 */
object OneTapLoginLauncher {

    /**
     * The first attempt offers authorized accounts only. If that fails and firstTry is true, it
     * retries with any Google account. If firstTry is false, it throws at once without widening.
     */
    @Throws(AuthException::class)
    suspend fun launch(context: Context, launcher: ActivityResultLauncher<h_2>, firstTry: Boolean) {
        try {
            beginSignIn(context, launcher, true)
        } catch (e: Exception) {
            Log.d("OneTapLoginLauncher", "One-tap login exception: ${e.localizedMessage}")
            if (!firstTry) {
                throw AuthException(context.getString(R.string.error_auth_no_authorized_google_accounts))
            }
            try {
                beginSignIn(context, launcher, false)
            } catch (e: Exception) {
                Log.d("OneTapLoginLauncher", "One-tap login exception: ${e.localizedMessage}")
                val analytics: FirebaseAnalytics = be.a_2.a()
                // Records the last failure's message in analytics before surfacing it as an
                // AuthException.
                val params = c5.d_2(3)
                params.a("message", e.localizedMessage ?: "unknown")
                analytics.a(params.b as Bundle, "sign_in_google_failure")
                throw AuthException(context.getString(R.string.error_auth_no_google_accounts))
            }
        }
    }

    /**
     * Builds a request that allows Google ID tokens for the web client id, then launches the
     * returned intent sender through the launcher.
     */
    suspend fun beginSignIn(context: Context, launcher: ActivityResultLauncher<h_2>, authorizedAccountsOnly: Boolean) {
        o.h(context)
        val signInClient = g_2(context, k_2())

        val passwordOptions = db.a_2.d_2(false)
        db.a_2.a_3(false, null, null, true, null, null, false)
        val passkeyOptions = db.a_2.c_2(false, null, null)
        val passkeyJsonOptions = db.a_2.b_2(null, false)
        val webClientId = context.getString(R.string.firebase_web_client_id)
        o.e(webClientId)
        val googleIdTokenOptions = db.a_2.a_3(true, webClientId, null, authorizedAccountsOnly, null, null, false)
        val request = db.a_2(passwordOptions, googleIdTokenOptions, null, true, 0, passkeyOptions, passkeyJsonOptions)
        db.a_2.d_2(false)
        db.a_2.a_3(false, null, null, true, null, null, false)
        db.a_2.c_2(false, null, null)
        db.a_2.b_2(null, false)

        // Rebuild the request carrying the client's session id
        val requestIdTokenOptions = request.B
        o.h(requestIdTokenOptions)
        val requestPasswordOptions = request.A
        o.h(requestPasswordOptions)
        val requestPasskeyOptions = request.F
        o.h(requestPasskeyOptions)
        val requestPasskeyJsonOptions = request.G
        o.h(requestPasskeyJsonOptions)
        val sessionRequest = db.a_2(
            requestPasswordOptions, requestIdTokenOptions, signInClient.k,
            request.D, request.E, requestPasskeyOptions, requestPasskeyJsonOptions
        )

        val apiCall = l_2.a_2<Any, db.b_2>()
        apiCall.c = arrayOf<gb.d_2>(i_2.a)
        apiCall.a = i0_2(signInClient, sessionRequest)
        apiCall.b = false
        apiCall.d = 1553

        // Suspends until the task completes; a failed task throws out of here.
        val intentSender = (signInClient
            .b(0, o0_2(apiCall, apiCall.c, apiCall.b, apiCall.d)).await() as db.b_2)
            .A
            .intentSender
        launcher.launch(h_2(intentSender, null, 0, 0))
    }

    /**
     * Returns the ID token, or null for any result code other than RESULT_OK. Missing data,
     * status, credential or token throws.
     */
    @JvmStatic
    @Throws(hb.b_2::class, AuthException::class)
    fun parseSignInResult(context: Context, activityResult: ActivityResult): String? {
        var result: String? = null
        if (activityResult.resultCode == Activity.RESULT_OK) {
            g_2(context, k_2())
            val data = activityResult.data ?: throw hb.b_2(Status.H)

            // The status and the credential arrive as marshalled parcels in the intent extras
            val statusBytes = data.getByteArrayExtra("status")
            var status: Status? = null
            if (statusBytes != null) {
                o.h(Status.CREATOR)
                val parcel = Parcel.obtain()
                parcel.unmarshall(statusBytes, 0, statusBytes.size)
                // unmarshall leaves the position at the end, so rewind before reading.
                parcel.setDataPosition(0)
                status = Status.CREATOR.createFromParcel(parcel)
                parcel.recycle()
            }
            if (status == null) {
                throw hb.b_2(Status.J)
            }
            // Any positive status code is treated as a failure and thrown with that status.
            if (status.B > 0) {
                throw hb.b_2(status)
            }

            val credentialBytes = data.getByteArrayExtra("sign_in_credential")
            var credentials: db.c_2? = null
            if (credentialBytes != null) {
                o.h(db.c_2.CREATOR)
                val parcel = Parcel.obtain()
                parcel.unmarshall(credentialBytes, 0, credentialBytes.size)
                parcel.setDataPosition(0)
                credentials = db.c_2.CREATOR.createFromParcel(parcel)
                parcel.recycle()
            }
            if (credentials == null) {
                throw hb.b_2(Status.H)
            }

            result = credentials.G
            // A credential without a token still counts as a failed sign-in.
            if (result == null) {
                throw AuthException(context.getString(R.string.error_auth_no_token))
            }
        } else {
            Log.d("OneTapLoginLauncher", "Activity result failed: ${activityResult.resultCode}")
        }

        return result
    }
}

/*
 * Starts the One Tap sign-in flow again through the given launcher with firstTry set to false,
 * reports any launch exception as the error message, and then clears loading.
 */
package app.deleteaccount.coroutines

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.login.OneTapLoginLauncher
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel

suspend fun DeleteAccountViewModel.launchOneTapCoroutine(
    context: Context,
    launcher: ActivityResultLauncher<IntentSenderRequest>
) {
    try {
        OneTapLoginLauncher.launch(
            context = context,
            launcher = launcher,
            firstTry = false
        )
    }
    catch (e: Exception) {
        setErrorMessage(e.localizedMessage)
    }
    finally {
        // This also runs on success, because the sign-in result comes back later through the
        // launcher.
        setLoading(false)
    }
}

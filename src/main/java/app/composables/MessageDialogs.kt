/*
 * Shows error and success alert dialogs with the compose material dialogs library. A missing title
 * or message is filled from string resources. Only the error variant logs an analytics event, once
 * each time its dialog opens. Each dialog has two dismiss paths, the OK button and a close
 * request, and both call onDismiss. A close request also hides the dialog first.
 */
package app.composables

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title

@Composable
fun showErrorDialog(
    dialogState: MaterialDialogState,
    title: String? = null,
    message: String? = null,
    onDismiss: () -> Unit = DefaultErrorAction
) {
    // Strings are resolved here, during composition, because stringResource cannot be called
    // inside the effect. The event therefore logs exactly the text the dialog shows.
    val resolvedTitle = title ?: stringResource(R.string.error_title)
    val resolvedMessage = message ?: stringResource(R.string.error_message_generic)
    // This runs as an effect keyed on the showing state, so an event is logged once per opening,
    // not on every recomposition while the dialog shows.
    LaunchedEffect(dialogState.showing) {
        // The effect also restarts when the dialog closes, so this check stops a hide from logging
        // a second event.
        if (dialogState.showing) {
            Firebase.analytics.logEvent(
                "error_alert",
                Bundle().apply {
                    putString("title", resolvedTitle)
                    putString("message", resolvedMessage)
                }
            )
        }
    }
    MaterialDialog(
        dialogState = dialogState,
        onCloseRequest = { it.hide(); onDismiss() },
        buttons = { positiveButton(res = R.string.dialog_ok, onClick = onDismiss) },
        content = {
            this.title(text = resolvedTitle)
            this.message(text = resolvedMessage)
        }
    )
}

@Composable
fun showSuccessDialog(
    dialogState: MaterialDialogState,
    title: String? = null,
    message: String? = null,
    onDismiss: () -> Unit = DefaultSuccessAction
) {
    // Unlike the error dialog, this one logs nothing. A null message is passed through as it is,
    // with no default text.
    MaterialDialog(
        dialogState = dialogState,
        onCloseRequest = { it.hide(); onDismiss() },
        buttons = { positiveButton(res = R.string.dialog_ok, onClick = onDismiss) },
        content = {
            this.title(text = title ?: stringResource(R.string.dialog_success))
            this.message(text = message)
        }
    )
}

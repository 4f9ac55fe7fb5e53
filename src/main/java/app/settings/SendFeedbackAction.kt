/*
 * Opens a prefilled feedback email. It logs an analytics event, picks the recipient from the
 * subscription level, and appends device details to the body. It then launches a chooser, and
 * shows the error dialog if no app can handle the intent.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialogState

internal class SendFeedbackAction(
    private val viewModel: SettingsViewModel,
    private val subject: String,
    private val context: Context,
    private val chooserTitle: String,
    private val feedbackErrorHandler: MaterialDialogState
) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("send_feedback") {}
        // The when expression must cover every SubscriptionLevel, so a new level will not compile
        // until it has a recipient here. NONE and COMPLIMENTARY_DEVICE share one recipient.
        val email = when (viewModel.subscriptionLevel.value) {
            SubscriptionLevel.NONE, SubscriptionLevel.COMPLIMENTARY_DEVICE -> "hello@app.example"
            SubscriptionLevel.PREMIUM -> "priority-support@app.example"
        }
        val metadata = """
            ---
            App version: 1.21.0
            Device: ${Build.MANUFACTURER} ${Build.MODEL}
            OS: Android ${Build.VERSION.SDK_INT}
        """.trimIndent()
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a bare mailto URI matches only apps that handle that scheme. The
            // recipient goes in EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // The three leading newlines leave blank lines above the metadata for the user's
            // message.
            putExtra(Intent.EXTRA_TEXT, "\n\n\n$metadata")
        }
        try {
            context.startActivity(Intent.createChooser(intent, chooserTitle))
        } catch (_: ActivityNotFoundException) {
            // No mail app available: show the error dialog instead
            feedbackErrorHandler.showing = true
        }
    }
}

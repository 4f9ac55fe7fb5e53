/*
 * Logs a parameterless analytics event, then opens a fixed Instagram profile URL with an
 * ACTION_VIEW intent started from the held context.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Business logic for the Instagram social link action. No Compose dependencies. */
class InstagramLinkAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        Firebase.analytics.logEvent("settings_social_instagram") {}
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://instagram.com/sampleapp")
        // Logging runs first, so the analytics event is kept even when this launch throws.
        context.startActivity(intent)
    }
}

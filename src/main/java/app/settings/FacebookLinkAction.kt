/*
 * Logs a parameterless analytics event, then opens a fixed Facebook page URL with an ACTION_VIEW
 * intent started from the held context.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Business logic for the Facebook social link action. No Compose dependencies. */
class FacebookLinkAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        Firebase.analytics.logEvent("settings_social_facebook") {}
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://facebook.com/SampleApp")
        // The event is logged before this call, so it is recorded even if starting the activity
        // throws.
        context.startActivity(intent)
    }
}

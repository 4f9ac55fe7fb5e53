package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.analytics.EventParams

/** Business logic for the Instagram social link action. No Compose dependencies. */
class InstagramLinkAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        // The event is logged before launching, so the tap is still recorded if startActivity
        // throws because nothing handles the link.
        AnalyticsLogger.getInstance().logEvent(EventParams(3).bundle as Bundle, "settings_social_instagram")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://instagram.com/sampleapp")
        context.startActivity(intent)
    }
}

package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens this app's own store listing by its package, as the force-upgrade screen does. */
class RateAppAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            // No app handles the market scheme; stay on this screen.
        }
    }
}

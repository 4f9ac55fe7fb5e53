package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens this app's own store listing by its package, as the force-upgrade screen does. */
class RateAppAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    }
}

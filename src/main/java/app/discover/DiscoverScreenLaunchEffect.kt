package app.discover

import app.analytics.Analytics
import app.events.EventBundle
import kotlinx.coroutines.CoroutineScope

/**
 * Logs one "discover" analytics event each time this effect runs.
 */
suspend fun CoroutineScope.DiscoverScreenLaunchEffect() {
    val event = EventBundle(3).bundle
    Analytics.Companion.instance().logEvent(event, "discover")
}

/*
 * Logs a parameterless "discover" event to Firebase Analytics.
 */
package app.discover

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DiscoverScreenLaunchEffect() {
    Firebase.analytics.logEvent("discover") {}
}

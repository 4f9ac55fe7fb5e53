/*
 * Returns the view's size at once when computeSize already yields one. Otherwise it suspends until
 * a PreDrawListener on the view's tree observer reports a measured size.
 */
package sizing

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val shouldIncludePadding: Boolean
) : ViewSizeResolver<T> {

    override suspend fun resolve(): Size {
        return ViewSizeResolver.ViewSizeUtils.computeSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // On cancellation the listener is unregistered so it stops holding the continuation.
            // If the captured observer is dead, the view's current observer is used instead.
            continuation.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }
}

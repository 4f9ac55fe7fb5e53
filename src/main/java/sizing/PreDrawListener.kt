/*
 * Finishes a suspended size request once the view can be measured. On each pre-draw pass it
 * recomputes the size; when one is available, it unregisters itself and resumes the continuation
 * at most once.
 */
package sizing

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener<T : View>(
    private val view: ViewSizeResolver<T>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    /** Prevent multiple measures from resuming the continuation at the same time. */
    private var drawn = false

    override fun onPreDraw(): Boolean {
        val size = ViewSizeResolver.ViewSizeUtils.computeSize(view)

        if (size != null) {
            // A dead observer can no longer remove listeners, so the view's current observer is
            // used instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!drawn) {
                drawn = true
                continuation.resume(size)
            }
        }

        // Returning true always lets the pending draw go ahead.
        return true
    }
}

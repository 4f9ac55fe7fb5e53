package app.imagerequest

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * A class that stores the current request and [ViewTargetRequestDelegate] for a particular view.
 */
class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    /** The currently active request for this view. */
    var request: DeferredRequest? = null

    var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null
    /**
     * Set by onViewAttachedToWindow and reset by getOrCreateRequest, so reuse happens at most once
     * per reattach.
     */
    var isAttached = false

    /**
     * Synchronized so that reading and replacing request, isAttached and job happen as one step.
     */
    @Synchronized
    fun getOrCreateRequest(deferred: Deferred<RequestResult>): DeferredRequest {
        val requestManager = request

        // Reuse the existing request on the main thread after the view was reattached.
        if (requestManager != null && Looper.myLooper() == Looper.getMainLooper() && isAttached) {
            isAttached = false
            // Keeps the same DeferredRequest instance, so its holders read the new deferred
            // through the volatile field.
            requestManager.deferred = deferred

            return requestManager
        }

        // Create a new request.
        job?.cancel(null)
        // The previous job is cancelled and cleared before a new request replaces the stored one.
        job = null
        return DeferredRequest(deferred).also { request = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        isAttached = true
        delegate.A.enqueue(delegate.B)
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Cancels and unregisters but keeps the delegate, so a later attach can enqueue it again.
        val delegate = delegate
        if (delegate != null) {
            delegate.E.cancel(null)
            val target = delegate.C
            val lifecycle = delegate.D
            if (target is androidx.lifecycle.n_2) {
                lifecycle.c(target)
            }
            lifecycle.c(delegate)
        }
    }
}

/*
 * Suspend callback that ignores its scope and repeats onViewDetachedFromWindow's release steps on
 * the manager's delegate, if there is one. It then always clears the delegate, so a later attach
 * returns early.
 */
package app.imagerequest

import kotlinx.coroutines.CoroutineScope

class ViewTargetRequestManagerDispose(
    val manager: ViewTargetRequestManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Release the current delegate, then clear it.
        val delegate = manager.delegate
        if (delegate != null) {
            delegate.E.cancel(null)
            val target = delegate.C
            val lifecycle = delegate.D
            if (target is androidx.lifecycle.n_2) {
                lifecycle.c(target)
            }
            lifecycle.c(delegate)
        }
        manager.delegate = null
    }
}

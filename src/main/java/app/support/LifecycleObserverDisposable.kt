/*
 * Tears down an onLifecycleEvent registration. Dispose first sends ON_DESTROY to the current
 * handler and then removes the observer, whatever state the lifecycle is in.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

class LifecycleObserverDisposable internal constructor(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventForwarder,
    private val eventHandler: State<(Lifecycle.Event) -> Unit>,
) : DisposableEffectResult {

    override fun dispose() {
        eventHandler.value(Lifecycle.Event.ON_DESTROY)
        lifecycle.removeObserver(observer)
    }
}

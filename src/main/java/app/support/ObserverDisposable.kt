/*
 * Removes a lifecycle observer from the owner's lifecycle when the effect that registered it,
 * onLifecycleStartStop, is disposed.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable internal constructor(
    private val lifecycle: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}

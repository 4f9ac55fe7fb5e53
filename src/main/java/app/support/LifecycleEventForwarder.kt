/*
 * Forwards every lifecycle event to the handler held in a Compose State. It reads value at each
 * event, so a replaced lambda takes effect without re-registering.
 */
package app.support

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventForwarder internal constructor(
    private val eventHandler: State<(Lifecycle.Event) -> Unit>,
) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        eventHandler.value(event)
    }
}

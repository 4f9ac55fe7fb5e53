/*
 * Calls the current start callback on ON_START and the current stop callback on ON_STOP, and
 * ignores all other events. The callbacks are read from State when each event arrives, so
 * recomposed lambdas are used.
 */
package app.support

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StartStopObserver internal constructor(
    private val currentOnStart: State<() -> Unit>,
    private val currentOnStop: State<() -> Unit>,
) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        if (event == Event.ON_START) {
            currentOnStart.value()
        } else if (event == Event.ON_STOP) {
            currentOnStop.value()
        }
    }
}

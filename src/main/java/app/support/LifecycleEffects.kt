/*
 * Provides two composables that keep a lifecycle observer attached only while they are composed.
 * Callbacks are wrapped in rememberUpdatedState, so an observer created once per lifecycle or
 * owner still calls the latest lambdas. The returned disposable detaches the observer when the key
 * changes or the composable leaves the composition.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun onLifecycleEvent(event: (Lifecycle.Event) -> Unit) {
    val eventHandler = rememberUpdatedState(event)
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycle) {
        val observer = LifecycleEventForwarder(eventHandler)
        lifecycle.addObserver(observer)
        // Disposal also sends a synthetic ON_DESTROY to the handler before the observer is
        // removed.
        LifecycleObserverDisposable(lifecycle, observer, eventHandler)
    }
}

@Composable
fun onLifecycleStartStop(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnStop = rememberUpdatedState(onStop)
    DisposableEffect(lifecycleOwner) {
        val observer = StartStopObserver(currentOnStart, currentOnStop)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverDisposable(lifecycleOwner, observer)
    }
}

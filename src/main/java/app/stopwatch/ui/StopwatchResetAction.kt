package app.stopwatch.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Click action for the reset button: gives haptic feedback, logs a stopwatch_reset event, then
 * resets the stopwatch.
 */
internal class StopwatchResetAction(
    /**
     * The [HapticFeedback] provider; invoked by the [StopwatchResetAction] to perform haptic feedback for an
     * associated action taken by the caller.
     */
    private val stateHolder: HapticFeedback,
    /** The [TimerBarViewModel] providing the [Stopwatch] reset by this [StopwatchResetAction]. */
    private val viewModel: TimerBarViewModel,
): () -> Unit {

    /** Invokes this [StopwatchResetAction]; resets the internal stopwatch timer. */
    override fun invoke() {
        stateHolder.performHapticFeedback(HapticFeedbackType.LongPress)
        Firebase.analytics.logEvent("stopwatch_reset") {}
        // Called whether or not the stopwatch is running.
        viewModel.stopwatch.reset()
    }
}

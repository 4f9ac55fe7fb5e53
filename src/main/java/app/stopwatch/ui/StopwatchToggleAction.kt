package app.stopwatch.ui

import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Click action for the start/pause button; the branch is chosen from isRunning when clicked.
 */
internal class StopwatchToggleAction(
    /**
     * The [HapticFeedback] provider; invoked by this [StopwatchToggleAction] to perform haptic feedback for an
     * associated action taken by the caller.
     */
    private val stateHolder: HapticFeedback,
    /**
     * The [TimerBarViewModel] responsible for providing UI state to the caller. This [TimerBarViewModel] provides the
     * [Stopwatch] used in running this [StopwatchToggleAction].
     */
    private val viewModel: TimerBarViewModel,
    /**
     * A flag used to determine whether the [StopwatchToggleAction] stops the [Stopwatch] (when running) or invokes
     * [Stopwatch.start] on it (when not running).
     */
    private val isRunning: State<Boolean>,
) : () -> Unit {

    /** Starts/stops the internal [Stopwatch] based on [isRunning] state; performs haptic feedback as well. */
    override fun invoke() {
        // Haptic feedback fires on every click, before either branch.
        stateHolder.performHapticFeedback(HapticFeedbackType.LongPress)
        when {
            // Read at click time, so the branch follows the latest collected state rather than the
            // state when this action was built.
            isRunning.value -> {
                Firebase.analytics.logEvent("stopwatch_stop") {}
                viewModel.stopwatch.pause()
            }
            else -> {
                Firebase.analytics.logEvent("stopwatch_start") {}
                viewModel.stopwatch.start()
            }
        }
    }
}

package app.recipe.detail

import kotlinx.coroutines.flow.combine
import kotlin.time.Duration.Companion.seconds

suspend fun RecipeStepsTimerSoundsJob(viewModel: RecipeStepsViewModel) {
    // Re-evaluated whenever either the active interval or the running state changes.
    combine(viewModel.activeIntervalFlow, viewModel.stopwatch.getRunning()) { activeInterval, isRunning ->
        Pair(activeInterval, isRunning)
    }.collect { (activeInterval, isRunning) ->
        if (viewModel.settings.timerSounds) {
            val firstInterval = viewModel.getSelectedTimerGroup()?.intervals?.firstOrNull()
            val lastInterval = viewModel.getSelectedTimerGroup()?.intervals?.lastOrNull()
            // Nothing plays while stopped, during the first interval, or when the group has no
            // intervals.
            if (isRunning && firstInterval != null && lastInterval != null && activeInterval != firstInterval) {
                // Sounds only play within the first second after the boundary is reached
                if (viewModel.getElapsedTime() >= lastInterval.endTime.seconds &&
                    viewModel.getElapsedTime() < (lastInterval.endTime + 1).seconds
                ) {
                    // This check comes first, so reaching the last end plays the complete sound. With
                    // endTime 90 it plays only while elapsed is in [90 s, 91 s).
                    viewModel.audioPlayer.playComplete()
                } else if (activeInterval != null && viewModel.getElapsedTime() < (activeInterval.startTime + 1).seconds) {
                    viewModel.audioPlayer.playAdvance()
                }
            }
        }
    }
}

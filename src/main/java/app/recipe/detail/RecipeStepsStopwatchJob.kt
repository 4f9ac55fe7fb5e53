/*
 * When the stopwatch resets after an alert was sent, clears the alert flag and moves selection to
 * the next timer group.
 */
package app.recipe.detail

import app.flow.StopwatchEvent

suspend fun RecipeStepsStopwatchJob(viewModel: RecipeStepsViewModel) {
    viewModel.stopwatch.getEvents().collect { event ->
        if (event == StopwatchEvent.RESET && viewModel.alertSent) {
            viewModel.alertSent = false

            val index = viewModel.timerGroups.indexOf(viewModel.getSelectedTimerGroup())

            // Index is -1 when the selection is absent from the list; with 3 groups, index 2 wraps
            // to 0.
            if (index >= 0) {
                viewModel.selectTimerGroup(
                    viewModel.timerGroups[(index + 1).takeIf { it < viewModel.timerGroups.size } ?: 0]
                )
            }
        }
    }
}

/*
 * Fills a material dialog with the step-timer title and a custom view holding TimerSliderContent,
 * which reads and writes the shared timerState.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.vanpra.composematerialdialogs.customView
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.title
import com.bratavia.aeromatic.R

@Composable
internal fun MaterialDialogScope.TimerDialogContent(timerState: MutableState<Double>) {
    title(res = R.string.edit_recipe_step_timer)
    customView {
        TimerSliderContent(timerState)
    }
}

/*
 * Draws the face of a step's timer control. An add-alarm icon shows when the step has no timerID
 * and an alarm-on icon otherwise. Under the icon, the timer's formatted duration is shown in upper
 * case when a timer is passed and hideDuration is false.
 */
package app.recipe.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAlarm
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.util.formatDuration
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

@Composable
fun StepTimerContent(
    step: RecipeStep,
    timer: RecipeTimer?,
    hideDuration: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = if (step.timerID == null) Icons.Filled.AddAlarm else Icons.Filled.AlarmOn,
            contentDescription = stringResource(R.string.edit_recipe_step_timer)
        )
        // The icon depends only on step.timerID, while this text depends only on timer and
        // hideDuration.
        val value = if (timer != null && !hideDuration) formatDuration(timer.duration) else null
        // No Text is drawn for a null value or when formatDuration returns an empty string.
        if (!value.isNullOrEmpty()) {
            Text(
                text = value.uppercase(),
                fontSize = 12.sp
            )
        }
    }
}

package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dialog.DialogContent
import app.dialog.DialogListHost
import app.dialog.DialogTitle
import com.bratavia.aeromatic.R

@Composable
internal fun DialogListHost.TimerDialogContent(timerState: MutableState<Double>) {
    DialogTitle(titleId = R.string.edit_recipe_step_timer)
    DialogContent {
        TimerSliderContent(timerState)
    }
}

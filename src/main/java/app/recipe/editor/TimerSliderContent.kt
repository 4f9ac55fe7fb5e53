/*
 * Edits timerState through a number picker limited to 5..1200 in steps of 5, writing each picked
 * integer back as a Double.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.util.UserMapper
import app.composables.numberPicker

@Composable
internal fun TimerSliderContent(timerState: MutableState<Double>) {
    numberPicker(
        min = 5,
        max = 20 * 60,
        value = UserMapper.toIntValue(timerState.value),
        step = 5,
        formatValue = { it.toString() },
        onValueChange = { timerState.value = it.toDouble() }
    )

}

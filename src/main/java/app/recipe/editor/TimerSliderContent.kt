package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import mapping.UserMapper
import app.composables.numberPicker

@Composable
internal fun TimerSliderContent(timerState: MutableState<Double>) {
    numberPicker(
        min = 5,
        max = 20 * 60,
        number = UserMapper.toIntValue(timerState.value),
        numberStep = 5,
        label = { it.toString() },
        onChange = { timerState.value = it.toDouble() }
    )

}

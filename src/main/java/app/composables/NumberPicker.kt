/*
 * Draws a numeric stepper: a value between two buttons that lower or raise it by a fixed step
 * within bounds, with an optional label below. numberPicker keeps a local MutableState copy of the
 * caller's value and hands it to pickerLayout, which places the two buttons around the formatted
 * text and swaps their sides when reversed. Each button writes the new number straight into that
 * shared state, then calls onChanged so the caller receives it. repeatingActionIconButton turns a
 * hold into repeated steps that speed up, and reports the end of a tap or hold through onRelease.
 * pickerSurface is a separate rounded container.
 */
package app.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.theme.pickDisabled
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.delay

/*========================================================================================================*
 *                                  COMPOSABLE: NUMBER PICKER f(x)                                        *
 *========================================================================================================*
 * Reusable numeric picker with increment / decrement controls and configurable step sizes.
 *
 * The picker is intentionally self-contained and UI-only:
 * – The application code provides the current value, bounds and a callback for changes.
 */
@Composable
fun numberPicker(
    min               : Int,
    max               : Int,
    value             : Int,
    step              : Int = 1,
    isReversed        : Boolean = false,
    label             : String? = null,
    style             : CoffeeGramsDecrementHandler = CoffeeGramsDecrementHandler.DEFAULT,
    formatValue       : (Int) -> String = { it.toString() },
    onRelease         : () -> Unit = {},
    onValueChange     : (Int) -> Unit
) {
    // Keyed on value, so the local state is rebuilt whenever the caller passes a different number;
    // between such changes the buttons step this copy, and onChanged reads it back to report the
    // new value.
    val state = remember(value) { mutableStateOf(value) }

    pickerLayout(
        min         = min,
        max         = max,
        value       = state,
        step        = step,
        isReversed  = isReversed,
        label       = label,
        style       = style,
        formatValue = formatValue,
        onChanged   = { onValueChange(state.value) },
        onRelease   = onRelease
    )
}

/**
 * Shared layout composable.
 * Encapsulates the increment/decrement buttons around the digits.
 */
@Composable
fun pickerLayout(
    min         : Int,
    max         : Int,
    value       : MutableState<Int>,
    step        : Int,
    isReversed  : Boolean,
    label       : String?,
    style       : CoffeeGramsDecrementHandler,
    formatValue : (Int) -> String,
    onChanged   : () -> Unit,
    onRelease   : () -> Unit
) {
    // With isReversed the increment button takes the start side and the decrement button the end
    // side; the bounds each one checks stay the same.
    val startButton = if (isReversed) {
        @Composable { incrementButton(value, max, step, onChanged, onRelease) }
    } else {
        @Composable { decrementButton(value, min, step, onChanged, onRelease) }
    }

    val endButton = if (isReversed) {
        @Composable { decrementButton(value, min, step, onChanged, onRelease) }
    } else {
        @Composable { incrementButton(value, max, step, onChanged, onRelease) }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment     = Alignment.CenterVertically
    ) {
        startButton()
        Column(
            modifier            = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The value uses the default font only for CoffeeGramsDecrementHandler.DEFAULT; every
            // other style gets a monospace font.
            val textFamily = if (style == CoffeeGramsDecrementHandler.DEFAULT)
                FontFamily.Default else FontFamily.Monospace
            Text(
                text       = formatValue(value.value),
                fontFamily = textFamily,
                textAlign  = TextAlign.Center,
                style      = MaterialTheme.typography.h5
            )
            // Qualified so the call is not taken for the String parameter of the same name
            app.composables.label(label)
        }
        endButton()
    }
}

/*========================================================================================================*
 *                                      HELPERS f(x)                                                      *
 *========================================================================================================*/

@Composable
fun decrementButton(
    value      : MutableState<Int>,
    min        : Int,
    step       : Int,
    onChanged  : () -> Unit,
    onRelease  : () -> Unit
) {
    // Worked from the value at composition time: with min 0, step 5 and value 3, the result is 3 -
    // 5 = -2, so the button is disabled.
    val enabled = value.value - step >= min
    val handler = remember(value, step, min, onChanged) {
        cb@{
            // This is checked again inside the handler because the repeat loop keeps calling it
            // with no recomposition in between, so enabled can be stale. With value 12, step 5 and
            // min 0, a hold gives 7, then 2, then stops at 2. Reading through the MutableState
            // lets an older copy of this lambda, held by the loop, still see the current value. A
            // step of 0 leaves the value unchanged but still calls onChanged.
            if (value.value - step < min) return@cb
            value.value -= step
            onChanged()
        }
    }
    repeatingActionIconButton(
        enabled   = enabled,
        onClick   = handler,
        onRelease = onRelease,
        content   = PickerButtons.decrementContent)
}

@Composable
fun incrementButton(
    value      : MutableState<Int>,
    max        : Int,
    step       : Int,
    onChanged  : () -> Unit,
    onRelease  : () -> Unit
) {
    val enabled = value.value + step <= max
    val handler = remember(value, step, max, onChanged) {
        cb@{
            // Mirrors the decrement check: with max 10, step 4 and value 5, a hold gives 9 and
            // then stops, because 9 + 4 exceeds 10.
            if (value.value + step > max) return@cb
            value.value += step
            onChanged()
        }
    }
    repeatingActionIconButton(
        enabled   = enabled,
        onClick   = handler,
        onRelease = onRelease,
        content   = PickerButtons.incrementContent)
}

/** Rounded container for the picker. */
@Composable
fun pickerSurface(
    modifier: Modifier = Modifier,
    color     : Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit
) {
    // Always fills the available width; RoundedCornerShape(10) rounds the corners by ten percent
    // of the size, and there is no elevation.
    Surface(
        modifier  = modifier.fillMaxWidth(),
        shape     = RoundedCornerShape(10),
        color     = color,
        elevation = 0.dp
    ) {
        Box(
            modifier       = Modifier.padding(8.dp)
        ) { content() }
    }
}

/* Icon button that repeats action while pressed using the shared icon button look */
@Composable
fun repeatingActionIconButton(
    modifier  : Modifier = Modifier,
    enabled   : Boolean = true,
    onClick   : () -> Unit,
    onRelease : () -> Unit,
    content   : @Composable () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val isRepeating = remember { mutableStateOf(false) }
    // Restarts on every press change, and the key change cancels the running loop. After a 500 ms
    // wait the loop steps at 200 ms, then 190 ms, and so on, dropping 10 ms each time until it
    // settles at 30 ms. A press released before 500 ms never steps here, so the tap is left to the
    // click handler.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            // Wait longer before first repeat to distinguish tap vs hold
            delay(500)
            var delayTime = 200L
            while (true) {
                onClick()
                isRepeating.value = true
                delay(delayTime)
                if (delayTime > 30) delayTime -= 10
            }
        } else if (isRepeating.value) {
            onRelease()
            isRepeating.value = false
        }
    }

    IconButton(
        onClick           = {
            // After a hold, the repeat loop already stepped and the effect reports the release.
            if (!isRepeating.value) {
                // A tap steps once and reports its own release here. It reaches this point only
                // when the press never set isRepeating, meaning it ended within the 500 ms wait.
                onClick()
                onRelease()
                isRepeating.value = false
            }
        },
        modifier          = modifier,
        enabled           = enabled,
        interactionSource = interactionSource,
        content           = content
    )
}

/* Optional label under the value */
@Composable
fun label(text: String?) {
    // A null or empty label draws nothing, so the column holds just the value.
    if (text.isNullOrEmpty()) return
    Text(
        text = text,
        color      = MaterialTheme.colors.pickDisabled,
        fontSize   = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign  = TextAlign.Center)
}

/*
 * Fits text by feedback through onTextLayout. Each layout that overflows lowers the fontSize state
 * by one step, which causes a new layout, until the text fits or the next step would fall below
 * the minimum. drawWithContent hides the text until readyToDraw is set, so the sizes tried along
 * the way are never shown.
 */
package app.autosize

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.composables.FontSizeRange

/**
 * The step size is 1 sp, so a range from 24 sp down to 12 sp can take up to 12 extra layouts.
 */
private val fontSizeStep = 1.sp

/**
 * Text that starts at the range's largest size and shrinks a step at a time, down to its smallest,
 * while it overflows its bounds. It is not drawn until it fits or reaches the smallest size.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Both states are keyed on text and range, so a change to either starts again from the
    // maximum, hidden.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = maxLines > 1,
        maxLines = maxLines,
        onTextLayout = { result ->
            val smaller = (fontSize.value - fontSizeStep.value).sp
            if (result.didOverflowWidth || result.didOverflowHeight) {
                // With a 12 sp minimum, an overflowing 12.5 sp layout yields 11.5 sp, which is
                // below the minimum. The text is then drawn at 12.5 sp and clipped by the overflow
                // setting.
                if (smaller.value >= fontSizeRange.min.value) fontSize = smaller else readyToDraw = true
            } else {
                readyToDraw = true
            }
        },
    )
}

package app.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * A heading in the theme's h2 style. Unless [multipleLines] is set it keeps to one line and ends
 * in an ellipsis; with [emphasized] false it drops the heading weight.
 */
@Composable
fun DisplayText(
    text: String,
    modifier: Modifier = Modifier,
    multipleLines: Boolean = false,
    emphasized: Boolean = true,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.h2,
        fontWeight = if (emphasized) null else FontWeight.Normal,
        textAlign = textAlign,
        maxLines = if (multipleLines) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis,
    )
}

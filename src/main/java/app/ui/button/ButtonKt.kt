/*
 * Draws a flat, compact Material button whose label row can hold a leading composable and an
 * optional trailing badge. It also provides a small-size wrapper that adds an icon. TextButton
 * derives its fill tint, content colour and badge fill from a single colour. It takes the text
 * size for both label and badge from colorForSize, based on the variant, and passes clicks
 * straight to the caller. SmallTextButton only fixes the variant to SMALL and builds the leading
 * icon from a resource id.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Label and icon tint use borderColor when it is given, otherwise backgroundColor. Despite its
 * name, contentDescription is not an accessibility label: it becomes the badge text, and when it
 * is null no badge is drawn.
 */
@Composable
fun TextButton(
    text: String,
    backgroundColor: Color,
    variant: ButtonSize,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    borderColor: Color? = null,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // A minimum size of 1.dp replaces Material's default minimum button size, so the button can
    // shrink to fit its content. Zero content padding and null elevation leave all spacing to the
    // inner rows.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        elevation = null,
        shape = RoundedCornerShape(6),
        colors = ButtonDefaults.buttonColors(
            // Light tint of the button colour laid over the theme background
            backgroundColor = backgroundColor.copy(alpha = 0.2f).compositeOver(MaterialTheme.colors.background),
            contentColor = borderColor ?: backgroundColor
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // A minimum intrinsic height lets the badge's fillMaxHeight match the label row's height
        // instead of the full height available.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false caps the label row at the width left over. A long label
            // is then cut with an ellipsis instead of pushing the badge out, and a short one does
            // not stretch.
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When content is null nothing is emitted, so spacedBy adds no gap before the
                // text.
                content?.invoke()
                Text(
                    text = text,
                    fontSize = colorForSize(size = variant),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Optional trailing badge filled with the button colour
            contentDescription?.let {
                Box(
                    modifier = Modifier
                        .background(backgroundColor, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxHeight()
                        .width(IntrinsicSize.Min),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge text uses the theme background colour, which stands out against
                    // the badge's full-strength button-colour fill.
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.background,
                        fontSize = colorForSize(size = variant),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Maps the variant to a text size: SMALL gives 13.sp and every other value gives 15.sp. TextButton
 * uses it for both the label and the badge.
 */
fun colorForSize(size: ButtonSize): TextUnit {
    return when (size) {
        ButtonSize.SMALL -> 13.sp
        else -> 15.sp
    }
}

@Composable
fun SmallTextButton(
    text: String,
    textColor: Int,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // textColor is used as the drawable resource id for a 14.dp icon, which Icon tints with the
    // button's content colour by default. No borderColor or badge text is passed, so this button
    // never shows a badge.
    TextButton(
        text = text,
        backgroundColor = backgroundColor,
        variant = ButtonSize.SMALL,
        modifier = modifier,
        content = {
            Icon(
                painter = painterResource(textColor),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        },
        onClick = onClick
    )
}

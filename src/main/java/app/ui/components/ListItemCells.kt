/*
 * Builds Compose list rows in layers. TitledIconCell turns strings into text slots for
 * TwoLineCell. TwoLineCell wraps the icon in a BadgeText badge and hands everything to
 * BasicListCell, which draws the card, row, click handling and divider. The optional enabled state
 * passes unchanged down this chain. If several cells share one state object, a click on any of
 * them blocks clicks on all of them.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.shadow
import app.ui.theme.cellBackground
import app.ui.theme.cellDivider
import app.ui.theme.secondaryText

/**
 * A list cell with title and subtitle content and an icon shown inside a badge.
 */
@Composable
fun TwoLineCell(
    titleContent: @Composable () -> Unit,
    subtitleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: MutableState<Boolean>? = null,
    iconBackgroundColor: Color,
    icon: @Composable (PaddingValues) -> Unit,
    onClick: () -> Unit
) {
    // Both slots run inside BasicListCell's inner Column, so the subtitle stacks under the title.
    BasicListCell(
        content = {
            titleContent()
            subtitleContent()
        },
        modifier = modifier,
        enabled = enabled,
        leading = {
            BadgeText(backgroundColor = iconBackgroundColor) {
                // The 4 dp padding is passed to the icon to apply itself, which leaves an 18 dp
                // area inside the 26 dp badge.
                icon(PaddingValues(4.dp))
            }
        },
        onClick = onClick
    )
}

/**
 * A list cell with a title, an optional subtitle of up to five lines and an icon badge.
 */
@Composable
fun TitledIconCell(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    enabled: MutableState<Boolean>? = null,
    iconBackgroundColor: Color,
    icon: @Composable (PaddingValues) -> Unit,
    onClick: () -> Unit
) {
    // A null subtitle emits nothing, so the cell shows only the title. The title has no maxLines
    // and can wrap freely.
    TwoLineCell(
        titleContent = {
            Text(
                text = title,
                color = MaterialTheme.colors.onBackground,
                fontSize = 15.sp
            )
        },
        subtitleContent = {
            if (subtitle != null) {
                // One sp smaller than the title and drawn in the secondary color, so the two texts
                // read as primary and secondary.
                Text(
                    text = subtitle,
                    color = MaterialTheme.colors.secondaryText,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }
        },
        modifier = modifier,
        enabled = enabled,
        iconBackgroundColor = iconBackgroundColor,
        icon = icon,
        onClick = onClick
    )
}


/**
 * A clickable list cell with an optional leading composable and a divider below.
 * When [enabled] is given, [onClick] runs only while its value is false, and the value is set to true afterwards.
 */
@Composable
fun BasicListCell(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: MutableState<Boolean>? = null,
    leading: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    val backgroundColor = MaterialTheme.colors.cellBackground
    // The parameter is shadowed, so the caller's modifier is extended rather than replaced: full
    // width, a 2 dp shadow and a 46 dp minimum height follow whatever the caller set.
    val modifier = modifier.fillMaxWidth().shadow(2.dp).heightIn(min = 46.dp)
    // Keyed on enabled and onClick, so the click handler is rebuilt only when one of them changes.
    val onCellClick = remember(enabled, onClick) {
        {
            // The value is read at click time, not during composition, so the guard sees the
            // latest state.
            if (enabled == null || !enabled.value) {
                onClick()
                // Runs after onClick returns, so a false value set inside onClick is overwritten.
                // If onClick throws, the flag stays false.
                enabled?.value = true
            }
        }
    }
    // The card has zero elevation, so the modifier's 2 dp shadow is its only depth. The clickable
    // covers the whole card, padding included.
    Card(
        modifier = modifier.clickable(onClick = onCellClick),
        shape = RectangleShape,
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        // The divider inset of 54 dp equals 16 dp row padding plus the 26 dp badge plus 12 dp
        // spacing, which lines it up with the text column.
        Column {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leading?.invoke()
                // The inner Column gives content its ColumnScope receiver and stacks its children
                // beside the leading slot.
                Column {
                    content()
                }
            }
            // The divider starts after the leading badge when there is one.
            Divider(
                modifier = Modifier.padding(start = if (leading == null) 17.dp else 54.dp),
                color = MaterialTheme.colors.cellDivider
            )
        }
    }
}

/**
 * A 26 dp surface with rounded corners that hosts [content].
 */
@Composable
fun BadgeText(
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    // contentColor makes text and icons inside the badge default to white, whatever the background
    // color.
    Surface(
        modifier = Modifier.size(26.dp),
        shape = RoundedCornerShape(6.dp),
        color = backgroundColor,
        contentColor = Color.White,
        content = { content() }
    )
}

/*
 * Draws one settings row and a padded section label. SettingsItem stacks a row and a divider in a
 * Column. The row holds an optional 26dp rounded tile for leading content, a weighted column for
 * title, subtitle and note, then an optional value text and the trailing slot. SectionHeader only
 * pads a DisplayText.
 */
package app.settings

import androidx.compose.foundation.background
import app.ui.theme.pickSurface
import app.ui.theme.pickIcon
import app.ui.theme.pickDivider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composables.DisplayText

/**
 * The caller's modifier goes on the clickable Box, not on the outer Column, so it never affects
 * the divider or the background. A row with no onClick is still drawn but cannot be clicked.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    note: String? = null,
    icon: @Composable ((Modifier) -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable () -> Unit = SettingsComposables.settingsLambda,
    imageVector: ImageVector? = null,
    value: String? = null,
    backgroundBox: Color = Color.White,
    onClick: (() -> Unit)? = null,
) {
    val colorScheme = MaterialTheme.colors
    // The pickIcon theme colour fills a rectangle behind both the row and its divider.
    Column(modifier = Modifier.background(colorScheme.pickIcon, RectangleShape)) {
        // heightIn with a single argument sets only a 46dp minimum, so a two-line subtitle can
        // make the row taller.
        Box(
            modifier = modifier
                .heightIn(46.dp)
                .clickable(enabled = onClick != null, onClick = onClick ?: {})
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tile appears if any one of the three leading sources is set. If several are
                // set, all of them are composed into the same Surface and drawn over each other.
                if (leading != null || icon != null || imageVector != null) {
                    Surface(
                        modifier = Modifier.width(26.dp),
                        shape = RoundedCornerShape(6.dp),
                        color = backgroundBox,
                        contentColor = Color.Black,
                    ) {
                        leading?.let { it() }
                        // The icon slot gets the same 4dp inset that the imageVector branch uses.
                        icon?.let { icon ->
                            icon(Modifier.padding(4.dp))
                        }
                        imageVector?.let {
                            // The White tint overrides the Surface's Black content colour, and a
                            // null contentDescription keeps the glyph from being announced by
                            // accessibility services.
                            Icon(it, contentDescription = null, modifier = Modifier.padding(4.dp), tint = Color.White)
                        }
                    }
                }

                // weight(1f) gives the text column the width left after the tile, value and
                // trailing slot are measured, which pushes those to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 15.sp
                    )
                    // A null or empty subtitle adds nothing. A non-empty subtitle is cut to two
                    // lines with an ellipsis.
                    subtitle?.run {
                        if (isNotEmpty()) Text(
                            this,
                            color = MaterialTheme.colors.pickSurface,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    // Unlike subtitle, note is shown whenever it is non-null, even when it is
                    // empty.
                    note?.let {
                        Text(
                            it, color = MaterialTheme.colors.pickSurface, fontSize = 15.sp
                        )
                    }
                }
                // The value text sits just before the trailing slot and takes its width ahead of
                // the weighted column.
                value?.let { Text(it, color = MaterialTheme.colors.pickSurface, fontSize = 15.sp) }
                trailing()
            }
        }

        // The inset is 54dp when icon or imageVector is set (16dp row padding + 26dp tile + 12dp
        // spacing = 54dp), which lines the divider up with the title. A row that uses only leading
        // gets 16dp.
        Divider(
            modifier = Modifier.padding(
                start = when (icon != null || imageVector != null) {
                    true -> 54.dp
                    else -> 16.dp
                }
            ), color = MaterialTheme.colors.pickDivider
        )
    }
}

/**
 * The caller's modifier comes first, then the same 16dp horizontal and 8dp vertical padding that
 * rows use.
 */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    DisplayText(
        text = title,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

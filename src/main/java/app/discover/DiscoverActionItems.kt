/*
 * Renders one discover action tile. ActionItem unpacks a DiscoverActionItem's icon color, icon and
 * string resource ids and forwards them to ActionItemContent. ActionItemContent resolves the
 * strings and hands everything to TitledIconCell. The shared Boolean state is passed through
 * unchanged as the cell's enabled flag. Clicks go straight to the caller's onClick.
 */
package app.discover

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui.components.TitledIconCell
import com.bratavia.aeromatic.model.DiscoverActionItem

@Composable
fun ActionItem(
    item: DiscoverActionItem,
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val color = item.iconColor()
    val icon = item.icon
    val title = item.titleRes
    val subtitle = item.subtitleRes

    ActionItemContent(
        color = color,
        icon = icon,
        titleRes = title,
        subtitleRes = subtitle,
        state = state,
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
fun ActionItemContent(
    color: Color,
    icon: ImageVector,
    titleRes: Int,
    subtitleRes: Int,
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Resource ids are resolved during composition, so the text comes from the current resources.
    val title = stringResource(titleRes)
    val subtitle = stringResource(subtitleRes)

    // The icon slot draws a white-tinted icon with no content description, padded by the value
    // TitledIconCell passes into the slot.
    TitledIconCell(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        enabled = state,
        iconBackgroundColor = color,
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.Companion.padding(it),
                tint = Color.White
            )
        },
        onClick = onClick
    )
}

/*
 * Draws one tappable review row: a title and an optional second line on the left, a star rating
 * and an optional origin tag on the right, and an optional inset divider below. A tap navigates to
 * the review's detail route. A caller-owned Boolean state guards that navigation, so repeated taps
 * cause only one navigation until something such as ResetFlagAction sets the state back to false.
 * The useDisplayName switch picks between two text layouts that decide where name, origin and
 * roaster appear.
 */
package valralix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.composables.Tab
import app.grinder.displayName
import app.ui.theme.pickBackground
import app.ui.theme.pickFixed
import app.ui.theme.pickIcon
import app.ui.theme.pickPrimaryText
import app.ui.theme.pickSurface
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLix

@Composable
fun ValraLixItem(
    navController: NavController,
    valraLix: ValraLix,
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    useDisplayName: Boolean = true,
    showDivider: Boolean = true,
) {
    // Read during composition so the click handler can clear focus before navigating away.
    val focusManager = LocalFocusManager.current
    val colorScheme = MaterialTheme.colors
    val iconColor = colorScheme.pickIcon

    // The Surface fills the width with a 56dp minimum height and square corners, and its color
    // comes from the theme's pickIcon value.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable {
                // Navigate only once until the flag is reset
                if (!state.value) {
                    // Focus is cleared before navigate so that no field on this screen keeps focus
                    // across the route change.
                    focusManager.clearFocus()
                    val routeSuffix = valraLix.uuid
                    // The route is the fixed prefix followed by the uuid's string form, giving
                    // bean_reviews/ plus the uuid text.
                    val route = "bean_reviews/$routeSuffix"
                    navController.navigate(route)
                    // The flag is set after navigate, so a second tap before it is reset fails the
                    // guard and does nothing.
                    state.value = true
                }
            },
        shape = RectangleShape,
        color = iconColor,
    ) {
        // In display mode the title is displayName. Otherwise name wins over origin, and when both
        // are empty the value is null, which falls back to the untitled string below.
        val primaryTitle = if (useDisplayName) {
            valraLix.displayName
        } else {
            when {
                valraLix.name.isNotEmpty() -> valraLix.name
                valraLix.origin.isNotEmpty() -> valraLix.origin
                else -> null
            }
        }
        // Example: with useDisplayName false, an empty name and origin Kenya, the title is Kenya;
        // if name and origin are both empty, the title is the untitled resource text.
        val title = primaryTitle ?: stringResource(R.string.bean_review_untitled)
        // A second line appears only when name is non-empty as well as the chosen field, which is
        // roaster in display mode and origin otherwise. Example: in plain mode with an empty name
        // and origin Kenya, Kenya is the title and this value is null, so the origin is not
        // printed twice.
        val secondaryText = if (useDisplayName) {
            if (valraLix.name.isNotEmpty() && valraLix.roaster.isNotEmpty()) {
                valraLix.roaster
            } else {
                null
            }
        } else {
            if (valraLix.name.isNotEmpty() && valraLix.origin.isNotEmpty()) {
                valraLix.origin
            } else {
                null
            }
        }
        Column(modifier = Modifier.padding(vertical = 2.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the text column all remaining width and leaves the rating
                // column at its natural size on the right.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // The title is kept to one line with an ellipsis, while the second line may
                    // wrap to two.
                    Text(
                        title,
                        color = colorScheme.pickPrimaryText,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    secondaryText?.takeIf { it.isNotEmpty() }?.let { preview ->
                        Text(
                            preview,
                            color = colorScheme.pickSurface,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Stars
                    if (valraLix.stars > 0) {
                        // When stars is zero no row is drawn. Otherwise there is one 20dp star
                        // icon per point, with minus 2dp spacing so neighbours overlap slightly.
                        // Example: 3 stars take 3×20 − 2×2 = 56dp.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy((-2).dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            repeat(valraLix.stars) {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = colorScheme.pickFixed
                                )
                            }
                        }
                    }

                    // Origin tag
                    if (useDisplayName && valraLix.origin.isNotEmpty()) {
                        // The origin tag appears only in display mode, because in the other mode a
                        // non-empty origin already shows as either the title or the second line.
                        Tab(
                            text = valraLix.origin,
                            modifier = Modifier.padding(end = 1.dp)
                        )
                    }
                }
            }
            if (showDivider) {
                // The divider is inset 16dp so that it lines up with the row's horizontal text
                // padding.
                Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorScheme.pickBackground
                )
            }
        }
    }
}

/*
 * Draws a tappable discover photo card with a cropped image at the caller's aspect ratio. Below
 * the image sit a semibold title and an ellipsized subtitle, on a card colored for light or dark
 * theme. The caller's MutableState<Boolean> works as a one-shot latch: a click calls onClick only
 * while the state is false, then sets it to true. Further taps are ignored until the caller sets
 * the state back to false.
 */
package app.discover

import androidx.compose.foundation.Image
import app.ui.theme.pickSecondaryText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import com.bratavia.aeromatic.model.DiscoverPhotoItem

import androidx.compose.ui.text.font.FontWeight
@Composable
fun DiscoverPhotoCard(
    item: DiscoverPhotoItem,
    aspectRatio: Float,
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The color follows the isLight flag of whatever MaterialTheme encloses the card.
    val containerColor =
        if (MaterialTheme.colors.isLight) ColorPalette.cardLight else ColorPalette.cardDark
    // The clip uses the same 6.dp rounding as the card shape, so the clickable area and its ripple
    // stay inside the rounded corners.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                // Only the first click is passed on.
                if (!(state.value)) {
                    onClick()
                    // The latch is set only after onClick returns, so if onClick throws, the state
                    // stays false and a later tap can try again.
                    state.value = true
                }
            },
        shape = RoundedCornerShape(6.dp),
        backgroundColor = containerColor,
        elevation = 4.dp
    ) {
        Column {
            // The card's width is given, and aspectRatio derives the height; for example, 1.5f on
            // a 300dp-wide card gives a 200dp-high image box.
            Box(modifier = Modifier.Companion.aspectRatio(aspectRatio)) {
                // Crop fills the whole box and trims the overflow, so images of any shape keep the
                // box's ratio.
                Image(
                    painter = painterResource(item.imageRes),
                    contentDescription = null,
                    modifier = Modifier.Companion.fillMaxSize(1f),
                    contentScale = ContentScale.Companion.Crop
                )
            }
            Column(
                modifier = Modifier.Companion.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                val title = stringResource(item.titleRes)
                Text(
                    text = title,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(item.subtitleRes),
                    color = MaterialTheme.colors.pickSecondaryText,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.fillMaxWidth())
            }
        }
    }

}

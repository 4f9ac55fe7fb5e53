package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeContent
import com.bratavia.aeromatic.R

/**
 * The banner content is held as one lambda value, so every caller gets the same instance instead
 * of a new one per composition.
 */
object BannerComposableCache {
    val bannerContent: @Composable () -> Unit = {

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4dp padding around the 20dp icon makes the filled circle 28dp across.
            Box(
                modifier = Modifier
                    .background(ThemeContent.pickPrimaryText(MaterialTheme.colors), CircleShape)
                    .padding(4.dp)
            ) {
                // With no content description, accessibility services skip the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_notification),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // Baseline alignment keeps the 14sp title and the 12sp bullet and label on one
                    // text line despite the size difference.
                    Text(
                        stringResource(R.string.timer_next_step_title),
                        modifier = Modifier.alignByBaseline(),
                        color = MaterialTheme.colors.c(),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        "•",
                        modifier = Modifier.alignByBaseline(),
                        color = ThemeContent.pickSecondaryText(MaterialTheme.colors),
                        fontSize = 12.sp,
                    )
                    Text(
                        stringResource(R.string.notification_prompt_banner_now),
                        modifier = Modifier.alignByBaseline(),
                        color = ThemeContent.pickSecondaryText(MaterialTheme.colors),
                        fontSize = 12.sp,
                    )
                }

                // The pour string holds a literal ${water} placeholder, which is replaced by the
                // formatted grams text; the amount is fixed at "200".
                val grams = androidx.compose.ui.res.stringResource(R.string.unit_format_grams_plural, "200")
                val pourText = androidx.compose.ui.res.stringResource(R.string.recipe_step_pour_additional_water)
                    .replace("\${water}", grams)
                // Longer instructions are cut to two lines with an ellipsis.
                Text(pourText,
                    color = ThemeContent.pickSecondaryText(MaterialTheme.colors),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

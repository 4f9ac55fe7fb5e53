/*
 * Shows the count badge only while count is above zero, scaling it in and out over 200 ms with
 * FastOutSlowInEasing.
 */
package valralix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class BadgedBoxContent(private val count: Int) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(effect: BoxScope) {
        // When count drops to 0, the badge stays composed while it scales out, so BadgeContent's
        // clamp shows 1 during those 200 ms.
        AnimatedVisibility(
            visible = count > 0,
            enter = scaleIn(animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)),
            exit = scaleOut(animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)),
            content = { AnimatedBadgeContent(count)(this) },
        )
    }
}

/*
 * Wraps Material's SwipeToDismiss in a card that turns a completed swipe into a callback and then
 * springs back instead of staying dismissed. The first overload maps one dismiss callback to an
 * end-to-start swipe with a delete icon. The second overload does the work: the backgrounds it is
 * given decide the allowed directions, and the confirm lambda fires the matching callback while
 * refusing the state change. It also gives haptic feedback when a swipe passes the threshold, and
 * draws a colored background whose icon brightens and grows with progress. The content receives
 * two animated elevations for drawing its card.
 */
package app.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.ui.theme.dismissBackground

/**
 * Forwards to the second overload. With dismissEnabled false, only the StartToEnd swipe can
 * remain, and only when startBackground is given.
 */
@Composable
fun SwipableCard(
    modifier: Modifier = Modifier,
    dismissEnabled: Boolean = true,
    onDismiss: () -> Unit,
    startBackground: (@Composable (color: Color, scale: Float) -> Unit)? = null,
    startBackgroundColor: Color = Color.Unspecified,
    onDismissedToEnd: (() -> Unit)? = null,
    content: @Composable (elevation: Dp, dragElevation: Dp) -> Unit
) {
    SwipableCard(
        modifier = modifier,
        startBackground = startBackground,
        startBackgroundColor = startBackgroundColor,
        onDismissedToEnd = onDismissedToEnd,
        // Without an end background the card cannot be swiped towards the start
        endBackground = if (dismissEnabled) { color, scale ->
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = color,
                modifier = Modifier.scale(scale),
            )
        } else null,
        endBackgroundColor = MaterialTheme.colors.dismissBackground,
        onDismissedToStart = onDismiss,
        content = content,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipableCard(
    modifier: Modifier = Modifier,
    startBackground: (@Composable (color: Color, scale: Float) -> Unit)? = null,
    startBackgroundColor: Color = Color.Unspecified,
    onDismissedToEnd: (() -> Unit)? = null,
    endBackground: (@Composable (color: Color, scale: Float) -> Unit)? = null,
    endBackgroundColor: Color = Color.Unspecified,
    onDismissedToStart: (() -> Unit)? = null,
    content: @Composable (elevation: Dp, dragElevation: Dp) -> Unit
) {
    // Rebuilt on every composition. When both backgrounds are null the set is empty and the card
    // cannot be swiped at all.
    val directions = mutableSetOf<DismissDirection>().apply {
        if (startBackground != null) add(DismissDirection.StartToEnd)
        if (endBackground != null) add(DismissDirection.EndToStart)
    }

    val hapticFeedback = LocalHapticFeedback.current
    // Both updated states let the remembered lambda below call the callbacks from the latest
    // composition rather than the ones captured when it was created.
    val currentOnDismissedToEnd by rememberUpdatedState(onDismissedToEnd)
    val currentOnDismissedToStart by rememberUpdatedState(onDismissedToStart)
    val confirmStateChange = remember(onDismissedToEnd, onDismissedToStart) {
        { value: DismissValue ->
            when (value) {
                DismissValue.DismissedToEnd -> currentOnDismissedToEnd?.invoke()
                DismissValue.DismissedToStart -> currentOnDismissedToStart?.invoke()
                else -> {}
            }
            // Never confirm, so the card does not settle in a dismissed state
            false
        }
    }
    // confirmStateChange always returns false, so currentValue stays Default and the card animates
    // back after each callback.
    val dismissState = rememberDismissState(confirmStateChange = confirmStateChange)

    // Keyed on targetValue, so the effect reruns each time the target changes. Haptics fire when a
    // drag crosses into a dismissed target, and nothing happens when it falls back to Default.
    LaunchedEffect(key1 = dismissState.targetValue) {
        when (dismissState.targetValue) {
            DismissValue.Default -> {}
            DismissValue.DismissedToEnd,
            DismissValue.DismissedToStart -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // The 0.25 threshold matches the 0.25 divisor used for progress below, so a progress of 1
    // means the swipe has just reached the dismiss point.
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = directions,
        dismissThresholds = { FractionalThreshold(0.25f) },
        background = {
            val direction = dismissState.dismissDirection

            val color by animateColorAsState(
                when (direction) {
                    null -> Color.Unspecified
                    DismissDirection.StartToEnd -> startBackgroundColor
                    DismissDirection.EndToStart -> endBackgroundColor
                }
            )

            // Swipe progress relative to the dismiss threshold
            val progress = dismissState.progress.fraction / 0.25f
            val scale by animateFloatAsState(min(1.1f, max(1f, progress)))
            val iconColor by animateColorAsState(
                when (dismissState.currentValue) {
                    // Alpha rises from 0.5 as the swipe nears the threshold and is clamped at 1.
                    // At fraction 0.1, progress is 0.4 and alpha is 0.7. The scale above stays at
                    // 1 until the threshold and caps at 1.1, which is reached at fraction 0.275.
                    DismissValue.Default -> Color.White.copy(alpha = max(0f, min(1f, progress * 0.5f + 0.5f)))
                    DismissValue.DismissedToEnd,
                    DismissValue.DismissedToStart -> Color.White.copy(alpha = 0.5f)
                }
            )

            Row(
                Modifier
                    .fillMaxSize()
                    .background(color)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both backgrounds get the same color and scale and are composed whatever the
                // direction. The Spacer pushes the end background to the right edge.
                startBackground?.invoke(iconColor, scale)
                Spacer(Modifier.weight(1f))
                endBackground?.invoke(iconColor, scale)
            }
        },
        dismissContent = {
            val elevation by animateDpAsState(if (dismissState.dismissDirection != null) 4.dp else 0.dp)
            val dragElevation by animateDpAsState(
                (max(0f, min(abs(dismissState.offset.value), 50f)) * 4f / 50f).dp
            )
            content(elevation, dragElevation)
        },
    )
}

/*
 * Builds a modifier that moves and resizes an element pinned to the bottom-start of a full-width
 * area. Both values animate over 250 ms with fast-out-slow-in easing: the x offset follows
 * state.left and the width follows state.right. When a new CustomTabPosition arrives, the element
 * slides there instead of jumping.
 */
package app.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

internal fun AnimatedPaddingModifier(
    modifier: Modifier,
    state: CustomTabPosition
) = modifier.composed {
    val speed = 250
    val spec = tween<Dp>(
        durationMillis = speed,
        easing = FastOutSlowInEasing
    )
    // The width target is right itself, not right minus left, so a right of 40.dp gives a 40.dp
    // wide element.
    val widthState = animateDpAsState(
        targetValue = state.right,
        animationSpec = spec
    )
    val offsetState = animateDpAsState(
        targetValue = state.left,
        animationSpec = spec
    )
    // BottomStart alignment puts the element at the left edge before it is offset, so offset x is
    // measured from that edge.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = offsetState.value)
        .width(widthState.value)
}

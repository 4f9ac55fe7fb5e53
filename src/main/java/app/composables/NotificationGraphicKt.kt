/*
 * Draws a phone-style status bar that drops in from above one second after it first appears.
 * NotificationGraphic keeps a visibility flag that a one-shot effect sets after the delay. The
 * flag chooses a target offset, a spring animates toward it, and the animated value shifts the
 * StatusBar content inside a top-rounded, elevated Surface. RoundedSurface is a separate rounded
 * shape in the theme's primary colour, sized by its caller.
 */
package app.composables

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.SignalCellular4Bar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun NotificationGraphic() {
    // Starts false so the first frames place the bar above its box; remember keeps the same state
    // holder across recompositions.
    var visible = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once on entering composition and is not restarted by
    // recomposition; flipping the flag retargets the animation below.
    LaunchedEffect(Unit) {
        delay(1000)
        visible.value = true
    }
    // Supplies constraints.maxHeight for the hidden start offset; with a 600 px max height the bar
    // starts at -600 and springs to 0.
    BoxWithConstraints {
        // Slides in from above once the delay has passed
        val pos by animateIntAsState(
            targetValue = if (visible.value) 0 else -constraints.maxHeight,
            animationSpec = spring(dampingRatio = 0.85f, stiffness = 85f)
        )
        // Only the top corners are rounded, so the bottom edge stays square.
        val shape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        // The offset moves only the status bar content, not the Surface; the lambda form reads pos
        // during placement, so animation frames skip recomposition.
        Surface(shape = shape, elevation = 16.dp) { StatusBar(Modifier.offset { IntOffset(0, pos) }) }
    }
}

/**
 * Time text at the left, signal and battery icons at the right, all grey.
 */
@Composable
fun StatusBar(modifier: Modifier = Modifier) {
    Box(modifier.padding(horizontal = 28.dp)) {
        Text(text = "9:41", modifier = Modifier.align(Alignment.CenterStart), color = Color.Gray, fontSize = 14.sp)
        Row(modifier = Modifier.align(Alignment.CenterEnd), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            // A null contentDescription marks both icons as decorative for accessibility.
            Icon(imageVector = Icons.Filled.SignalCellular4Bar, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Gray)
            Icon(imageVector = Icons.Filled.BatteryFull, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Gray)
        }
    }
}

/**
 * RoundedCornerShape(30) rounds each corner by 30 percent of the shorter side; with no content,
 * the size comes only from the modifier.
 */
@Composable
fun RoundedSurface(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier, shape = RoundedCornerShape(30), color = MaterialTheme.colors.primary, elevation = 4.dp
    ) {

    }
}

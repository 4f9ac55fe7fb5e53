/*
 * Shows content as a panel that scales in from the top-right corner over a fading scrim, and
 * animates both out when the scrim is tapped or back is pressed. One visible state drives the
 * scrim, the panel and the back handler together. onDismiss runs once the panel's content leaves
 * composition, which normally happens after its exit animation finishes.
 */
package app.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import app.ui.theme.scrim

@Composable
fun CoverPanel(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Starts false, so the first frame shows nothing and the change to true can play the enter
    // animations.
    val visible = remember { mutableStateOf(false) }

    // Runs once after the first composition and sets visible to true, which starts the fade and
    // the scale in.
    LaunchedEffect(Unit) { visible.value = true }

    // Back presses are intercepted only while the panel is shown; once hiding starts, other
    // handlers receive them.
    if (visible.value) {
        androidx.activity.compose.BackHandler { visible.value = false }
    }

    Box(Modifier.Companion.fillMaxSize()) {
        // The scrim and the panel share visible, so they enter and leave together but with
        // different animations.
        AnimatedVisibility(visible = visible.value, enter = fadeIn(), exit = fadeOut()) {
            // Scrim behind the panel; tapping it hides the panel
            Box(
                Modifier.Companion
                    .background(MaterialTheme.colors.scrim)
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { visible.value = false }
                    )
            )
        }
        // Only the top inset is kept, so the bottom padding calculated below is zero.
        val insets = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues()
        // The panel sits at the top end, 16dp from each side and 72dp below the status bar. It
        // scales from TransformOrigin(1f, 0f), its top-right corner, so the motion stays tied to
        // that anchor.
        AnimatedVisibility(
            visible = visible.value,
            modifier = Modifier.Companion
                .padding(
                    PaddingValues(
                        16.dp,
                        insets.calculateTopPadding() + 72.dp,
                        16.dp,
                        insets.calculateBottomPadding()
                    )
                )
                .align(Alignment.TopEnd),
            enter = fadeIn(initialAlpha = 0.4f) +
                scaleIn(tween(durationMillis = 250), transformOrigin = TransformOrigin(1f, 0f)),
            exit = fadeOut(targetAlpha = 0.4f) +
                scaleOut(tween(durationMillis = 250), transformOrigin = TransformOrigin(1f, 0f))
        ) {
            content()
            // Notify the caller once the panel has left the composition
            DisposableEffect(Unit) { onDispose { onDismiss() } }
        }
    }
}

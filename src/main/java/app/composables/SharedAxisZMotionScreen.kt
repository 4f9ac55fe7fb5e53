package app.composables

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A full-screen modal that grows in on the shared Z axis. Its content gets a close callback, as
 * does system back: the modal shrinks away, and once that animation ends [onDismiss] runs.
 */
@Composable
fun SharedAxisZMotionScreen(
    onDismiss: () -> Unit,
    content: @Composable (close: () -> Unit) -> Unit,
) {
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    val close = { visibleState.targetState = false }
    if (!visibleState.targetState && visibleState.isIdle) {
        LaunchedEffect(Unit) { onDismiss() }
    }
    BackHandler(enabled = visibleState.targetState, onBack = close)
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 0.8f),
        exit = fadeOut(tween(300)) + scaleOut(tween(300), targetScale = 1.1f),
    ) {
        Surface(Modifier.fillMaxSize()) { content(close) }
    }
}

package app.util

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

// The shared-axis transitions the app's navigation calls, moved from the companion of MiscUtils.
// Their names read the other way from what they build: each returns the type its body builds.

/** Slides the leaving screen out along x while it fades out. */
fun enterTransition(forward: Boolean): ExitTransition {
    val spec = tween<IntOffset>(300, easing = FastOutSlowInEasing)
    return slideOutHorizontally(spec, slideOutOffset(forward))
        .plus(fadeOut(tween(scaleDimension(300), 0, FastOutLinearInEasing)))
}

/** Slides the arriving screen in along y while it fades in. */
fun exitTransition(forward: Boolean): EnterTransition {
    val spec = tween<IntOffset>(300, easing = FastOutSlowInEasing)
    return slideInVertically(spec, slideInOffset(forward))
        .plus(fadeIn(tween(300 - scaleDimension(300), scaleDimension(300), LinearOutSlowInEasing)))
}

/** Slides the leaving screen out along y while it fades out. */
fun popEnterTransition(forward: Boolean): ExitTransition {
    val spec = tween<IntOffset>(300, easing = FastOutSlowInEasing)
    return slideOutVertically(spec, slideOutOffset(forward))
        .plus(fadeOut(tween(scaleDimension(300), 0, FastOutLinearInEasing)))
}

/** Slides the arriving screen in along x while it fades in. */
fun popExitTransition(forward: Boolean): EnterTransition {
    val spec = tween<IntOffset>(300, easing = FastOutSlowInEasing)
    return slideInHorizontally(spec, slideInOffset(forward))
        .plus(fadeIn(tween(300 - scaleDimension(300), scaleDimension(300), LinearOutSlowInEasing)))
}

/** The arriving screen fades in and grows from 0.8 (forward) or shrinks from 1.1. */
private fun exitSlideTransitionFor(durationMillis: Int, forward: Boolean): EnterTransition {
    val fade = fadeIn(
        tween(durationMillis - scaleDimension(durationMillis), scaleDimension(durationMillis), LinearOutSlowInEasing)
    )
    return fade.plus(
        scaleIn(tween(durationMillis, easing = FastOutSlowInEasing), if (forward) 0.8f else 1.1f)
    )
}

fun exitSlideTransition(forward: Boolean): EnterTransition {
    return exitSlideTransitionFor(300, forward)
}

/** The leaving screen fades out and grows to 1.1 (forward) or shrinks to 0.8. */
private fun enterSlideTransitionFor(durationMillis: Int, forward: Boolean): ExitTransition {
    val fade = fadeOut(tween(scaleDimension(durationMillis), 0, FastOutLinearInEasing))
    return fade.plus(
        scaleOut(tween(durationMillis, easing = FastOutSlowInEasing), if (forward) 1.1f else 0.8f)
    )
}

fun enterSlideTransition(forward: Boolean): ExitTransition {
    return enterSlideTransitionFor(300, forward)
}

/**
 * The share of a transition the outgoing fade takes. The result is truncated toward zero. For
 * example, 300 gives 105, so a 300 ms transition gets a 105 ms fade.
 */
private fun scaleDimension(value: Int): Int {
    return (value * 0.35f).toInt()
}

// A whole screen's width or height: the arriving screen comes in from the end going forward.
private fun slideInOffset(forward: Boolean): (Int) -> Int = { size -> if (forward) size else -size }

private fun slideOutOffset(forward: Boolean): (Int) -> Int = { size -> if (forward) -size else size }

package app.util

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Compose state and the named navigation transitions that are not the shared-axis ones of
 * SharedAxisTransitions.kt. Each returns the type of the slot its callers fill.
 */
object EmailCredentialFactory {
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    fun noEnterTransition(): EnterTransition = EnterTransition.None

    fun noExitTransition(): ExitTransition = ExitTransition.None

    fun noTransition(): EnterTransition = EnterTransition.None

    fun noTransitionOn(): ExitTransition = ExitTransition.None

    fun fadeIn(): EnterTransition = fadeIn(tween(300))

    fun fadeOut(): ExitTransition = fadeOut(tween(300))

    /** Navigation Compose's own default: a 700 ms fade. */
    fun defaultEnterTransition(): EnterTransition = fadeIn(tween(700))

    fun defaultExitTransition(): ExitTransition = fadeOut(tween(700))

    fun defaultTransition(): EnterTransition = defaultEnterTransition()

    fun baseEnterTransition(): EnterTransition = fadeIn()

    fun baseExitTransition(): ExitTransition = fadeOut()

    fun enterTransition(): EnterTransition = fadeIn()

    fun exitTransition(): ExitTransition = fadeOut()

    fun formEnterTransition(): EnterTransition = fadeIn()

    fun resetPasswordEnter(): EnterTransition = fadeIn()

    fun resetPasswordExit(): ExitTransition = fadeOut()

    /** A screen under a modal neither animates out as the modal opens nor in as it closes. */
    fun modalEnterTransition(): ExitTransition = ExitTransition.None

    fun modalExitTransition(): EnterTransition = EnterTransition.None

    fun enterSubscriptionTransition(): ExitTransition = ExitTransition.None

    fun exitSubscriptionTransition(): EnterTransition = EnterTransition.None
}

/*
 * Matches the Function1 shape that navigation graph builders take for exit transitions, as a
 * singleton with no state. Its invoke override narrows the nullable return type to a non-null
 * ExitTransition.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

/**
 * Ignores the entry; every call yields enterSlideTransition(false), typed as ExitTransition.
 */
object ExitTransitionFalseA: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		return enterSlideTransition(false)
	}
	
}

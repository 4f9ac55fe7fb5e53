package app.modal.navhost

import app.util.MiscUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Ignores the entry; every call yields enterSlideTransition(false), typed as ExitTransition.
 */
object ExitTransitionFalseA: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		return MiscUtils.enterSlideTransition(false)
	}
	
}

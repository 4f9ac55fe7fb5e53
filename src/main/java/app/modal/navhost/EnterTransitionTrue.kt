package app.modal.navhost

import app.util.MiscUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Ignores the entry; every call yields enterSlideTransition(true) and never null, though the
 * function type allows null.
 */
object EnterTransitionTrue: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		return MiscUtils.enterSlideTransition(true)
	}
	
}

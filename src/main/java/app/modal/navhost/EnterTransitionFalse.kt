/*
 * Enter-transition callback that ignores the navigation entry and returns
 * exitSlideTransition(false) on every call, never null, although the declared Function1 type
 * allows null.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

object EnterTransitionFalse: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return exitSlideTransition(false)
	}
	
}

/*
 * Enter-transition callback with no state that disregards the entry and hands back
 * exitSlideTransition(true) on each call; its non-null return narrows the nullable Function1 type.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

object EnterTransitionTrueC: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return exitSlideTransition(true)
	}
	
}

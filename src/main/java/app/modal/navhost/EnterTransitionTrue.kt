/*
 * Exit-transition callback that ignores the entry and returns enterSlideTransition(true) each
 * time, narrowing the nullable Function1 return to a non-null ExitTransition.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition

object EnterTransitionTrue: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		return enterSlideTransition(true)
	}
	
}

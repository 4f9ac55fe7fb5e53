package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Ignores the entry and always yields the shared EnterTransition.None value, never null.
 */
object EmptyRouteSelectorA: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return EnterTransition.None
	}
	
}

package app.modal.navhost

import app.util.MiscUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Ignores the entry; makes the same exitSlideTransition(false) call as ExitTransitionFalse.
 */
object EnterTransitionFalse: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return MiscUtils.exitSlideTransition(false)
	}
	
}

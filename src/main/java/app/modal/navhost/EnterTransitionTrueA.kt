package app.modal.navhost

import app.util.MiscUtils
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Ignores the entry; every call yields exitSlideTransition(true), typed as EnterTransition.
 */
object EnterTransitionTrueA: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return MiscUtils.exitSlideTransition(true)
	}
	
}

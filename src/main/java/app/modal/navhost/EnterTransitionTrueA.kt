/*
 * Fits the Function1 shape that navigation graph builders accept for enter transitions. Its invoke
 * override declares a non-null EnterTransition return, narrowing the interface's nullable result.
 */
package app.modal.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition

/**
 * Ignores the entry; every call yields exitSlideTransition(true), typed as EnterTransition.
 */
object EnterTransitionTrueA: Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
	
	override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		return exitSlideTransition(true)
	}
	
}

/*
 * A function object typed as a navigation enter transition that returns
 * exitSlideTransition(false). It differs from ImportSlideInTransition only in that flag and
 * likewise ignores the entry scope.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition
import app.util.enterSlideTransition

object ImportSlideOutTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return exitSlideTransition(false)
    }
}

/*
 * A function object typed as a navigation enter transition that returns exitSlideTransition(true).
 * It never reads the entry scope, so the result does not depend on the destination.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.util.exitSlideTransition
import app.util.enterSlideTransition

object ImportSlideInTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return exitSlideTransition(true)
    }
}

package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.EnterTransition
import app.util.enterSlideTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Enter slide with the flag set to true; ImportSlideOutTransition passes false.
 */
object ImportSlideInTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return enterSlideTransition(true)
    }
}

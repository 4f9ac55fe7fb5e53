package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.ExitTransition
import app.util.exitSlideTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Exit slide with the flag set to true; ImportFadeOutTransition passes false.
 */
object ImportFadeInTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return exitSlideTransition(true)
    }
}

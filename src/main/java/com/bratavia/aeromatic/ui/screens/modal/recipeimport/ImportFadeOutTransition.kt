/*
 * A function object typed as a navigation exit transition that returns
 * enterSlideTransition(false). It differs from ImportFadeInTransition only in that flag and
 * likewise ignores the entry scope.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.util.enterSlideTransition
import app.util.exitSlideTransition

object ImportFadeOutTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return enterSlideTransition(false)
    }
}

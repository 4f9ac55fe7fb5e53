package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.ExitTransition
import app.util.EmailCredentialFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Takes its exit animation from EmailCredentialFactory, so changes made there apply here.
 */
object ImportExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        return EmailCredentialFactory.exitTransition()
    }
}

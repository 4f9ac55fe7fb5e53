package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.animation.EnterTransition
import app.util.EmailCredentialFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Takes its enter animation from EmailCredentialFactory, so changes made there apply here.
 */
object ImportEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(entry: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        return EmailCredentialFactory.enterTransition()
    }
}

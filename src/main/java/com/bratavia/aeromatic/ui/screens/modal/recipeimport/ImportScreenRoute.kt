/*
 * A route body that ignores its animation scope and shows SubscriptionRoute using the stored nav
 * controller and the current back-stack entry, which is passed through unchanged.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.runtime.Composable
import app.subscription.compose.SubscriptionRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ImportScreenRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SubscriptionRoute(navController, entry)
    }
}

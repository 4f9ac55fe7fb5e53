package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.runtime.Composable
import app.subscription.compose.SubscriptionRoute
import m4.h_2
import m4.o0_2
import r.o

/**
 * Destination that shows the subscription screen for its back-stack entry.
 */
class ImportScreenRoute(
    private val navController: o0_2
) {
    @Composable
    operator fun invoke(scope: o, entry: h_2) {
        SubscriptionRoute(navController, entry)
    }
}

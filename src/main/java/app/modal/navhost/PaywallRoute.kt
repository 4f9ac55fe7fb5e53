package app.modal.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.valralix.AddValraLixScreen

internal class PaywallRoute(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Renders AddValraLixScreen; back pops one entry through PopBackStackAction3 on this
        // same navigator.
        AddValraLixScreen(modalNavController = navigator, onBack = PopBackStackAction3(navigator))
    }
}

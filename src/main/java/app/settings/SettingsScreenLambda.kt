/*
 * Adapts SettingsScreen to the composable content signature that Navigation Compose expects for a
 * destination. It holds a view model and two NavHostControllers and passes them through unchanged
 * on each composition. It ignores the animation scope and the back stack entry, so no route
 * arguments are read here.
 */
package app.settings

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Settings destination content lambda (animated scope + entry).
 */
class SettingsScreenLambda(
    private val viewModel: SettingsViewModel,
    private val controller: NavHostController,
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope, @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry) {
        SettingsScreen(
            settings = viewModel,
            controller = controller,
            navigator = navigator,
        )
    }
}

/*
 * Renders the feature flag override destination. Each call gets a FeatureFlagOverrideViewModel
 * through Hilt, tied to the current back stack entry. It then shows FeatureFlagOverrideScreen with
 * a PopBackStackAction, so the screen's back callback pops this destination from the controller.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.featureflags.override.FeatureFlagOverrideScreen
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel

internal class FeatureFlagOverrideRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val featureFlagOverrideViewModel: FeatureFlagOverrideViewModel = hiltViewModel()
        FeatureFlagOverrideScreen(featureFlagOverrideViewModel, PopBackStackAction(navController))
    }
}

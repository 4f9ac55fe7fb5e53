package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.featureflags.override.FeatureFlagOverrideScreen
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel

/**
 * Route body for the feature flag override screen. Its view model comes from the current
 * ViewModelStoreOwner.
 */
internal class FeatureFlagOverrideRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is provided,
        // instead of passing null on.
        val featureFlagOverrideViewModel: FeatureFlagOverrideViewModel =
            hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            })
        FeatureFlagOverrideScreen(featureFlagOverrideViewModel, PopBackStackAction(navController))
    }
}

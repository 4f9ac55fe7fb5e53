package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel
import developer.greeting.DeveloperGreetingScreen

/**
 * Route body for the developer greeting screen. Its view model comes from the current
 * ViewModelStoreOwner.
 */
internal class DeveloperGreetingRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // checkNotNull throws IllegalStateException with this message when no owner is provided,
        // so null never reaches hiltViewModel.
        val developerGreetingViewModel: DeveloperGreetingViewModel =
            hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            })
        DeveloperGreetingScreen(developerGreetingViewModel, navController, ClearCacheAction(navController))
    }
}

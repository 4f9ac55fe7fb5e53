/*
 * Renders the developer greeting destination. Each call gets a DeveloperGreetingViewModel through
 * Hilt and shows DeveloperGreetingScreen. The screen receives the shared controller and a
 * ClearCacheAction built on that same controller.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel
import developer.greeting.DeveloperGreetingScreen

internal class DeveloperGreetingRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel() ties the instance to the current back stack entry, so recompositions
        // reuse it.
        val developerGreetingViewModel: DeveloperGreetingViewModel = hiltViewModel()
        DeveloperGreetingScreen(developerGreetingViewModel, navController, ClearCacheAction(navController))
    }
}

package app.settings

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import m4.AccountNavigator
import m4.NavHostController
import m4.RouteEntry
import r.NavContentScope

/**
 * Settings destination content lambda (animated scope + entry).
 */
class SettingsScreenLambda(
    private val viewModel: SettingsViewModel,
    private val controller: AccountNavigator,
    private val navigator: NavHostController,
) : @Composable (NavContentScope, RouteEntry) -> Unit {

    /**
     * Scope and entry are unused; the screen depends only on the view model and the two navigators
     * passed in at construction.
     */
    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") scope: NavContentScope, @Suppress("UNUSED_PARAMETER") entry: RouteEntry) {
        SettingsScreen(
            settings = viewModel,
            controller = controller,
            navigator = navigator,
        )
    }
}

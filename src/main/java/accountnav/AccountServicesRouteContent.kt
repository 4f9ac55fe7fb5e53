/*
 * Renders the account services route. It fetches an AccountServicesViewModel through Hilt, then
 * shows AccountServicesScreen with the shared nav controller and a callback that pops the back
 * stack.
 */
package accountnav

import accountsettings.AccountServicesScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.AccountServicesViewModel

class AccountServicesRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // hiltViewModel() uses the current NavBackStackEntry as its owner, so this view model
        // lives while the services route stays on the back stack.
        val viewModel: AccountServicesViewModel = hiltViewModel()
        AccountServicesScreen(viewModel, navController, AccountNavigatorPopBack(navController))
    }
}

/*
 * Wraps a pop of the navigation back stack as a no-argument callback.
 */
package accountnav

import androidx.navigation.NavHostController

class AccountNavigatorPopBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

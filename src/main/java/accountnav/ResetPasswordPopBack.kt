/*
 * Callback that pops the navigation back stack; ResetPasswordRouteContent hands it to the
 * reset-password screen.
 */
package accountnav

import androidx.navigation.NavHostController

class ResetPasswordPopBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

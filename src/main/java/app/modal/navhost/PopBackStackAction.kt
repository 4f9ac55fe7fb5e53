/*
 * Zero-argument callback that calls navigateUp on its controller.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

class PopBackStackAction(val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

/*
 * Zero-argument callback that calls navigateUp on the held controller each time it is invoked.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

// --------------------------- Helper Lambda Classes ---------------------------

class NavigateUpAction(val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

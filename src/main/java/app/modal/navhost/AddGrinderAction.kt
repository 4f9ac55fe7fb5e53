/*
 * Zero-argument callback that navigates the held controller to the add_grinder route.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

// --------------------------- Helper Lambda Classes ---------------------------

class AddGrinderAction(val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate("add_grinder")
    }
}

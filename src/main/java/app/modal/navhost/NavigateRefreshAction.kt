/*
 * Wraps a NavHostController as a no-argument callback that pops its back stack once per call.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

internal class NavigateRefreshAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

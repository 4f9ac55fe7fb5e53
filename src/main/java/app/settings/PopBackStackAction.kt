/*
 * No-argument callback that pops the given controller's back stack, with the same behavior as
 * NavigateBackAction.
 */
package app.settings

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

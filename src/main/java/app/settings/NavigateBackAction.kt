/*
 * No-argument callback that pops the top destination off the given controller's back stack.
 */
package app.settings

import androidx.navigation.NavHostController

internal class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

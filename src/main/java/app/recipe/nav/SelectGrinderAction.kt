/*
 * Navigates the host controller to the select_grinder route each time it is invoked.
 */
package app.recipe.nav

import androidx.navigation.NavHostController

class SelectGrinderAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("select_grinder")
    }
}

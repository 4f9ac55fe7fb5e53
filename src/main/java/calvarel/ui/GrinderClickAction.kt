/*
 * Click handler that navigates to the select_grinder route when invoked.
 */
package calvarel.ui

import androidx.navigation.NavController

internal class GrinderClickAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("select_grinder")
    }
}

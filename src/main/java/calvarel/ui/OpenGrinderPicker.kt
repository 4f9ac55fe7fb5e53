/*
 * Navigates to the select_grinder route each time this function object is invoked.
 */
package calvarel.ui

import androidx.navigation.NavController

internal class OpenGrinderPicker(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("select_grinder")
    }
}

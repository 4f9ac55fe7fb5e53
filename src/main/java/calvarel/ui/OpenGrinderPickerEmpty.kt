/*
 * Same select_grinder navigation, used as the click handler when no grinder is chosen.
 */
package calvarel.ui

import androidx.navigation.NavController

internal class OpenGrinderPickerEmpty(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("select_grinder")
    }
}

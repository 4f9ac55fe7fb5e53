/*
 * Function object that pops one entry off the navigator's back stack when called.
 */
package accountnav

import androidx.navigation.NavHostController

class NavigateBackAction3(
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}

/*
 * No-argument click callback that pops the top entry off the given controller's back stack.
 */
package app.settings

import androidx.navigation.NavHostController

class PopBackStackAction2(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}

/*
 * Callback that pops the top entry from the wrapped NavHostController on each call; the Boolean
 * result of popBackStack is ignored.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

internal class PopBackStackAction3(private val navigator: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navigator.popBackStack()
    }
}

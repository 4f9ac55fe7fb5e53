/*
 * Callback that calls popBackStack on the wrapped NavHostController each time it is invoked and
 * ignores the returned Boolean.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

internal class PopBackStackActionB(private val navigator: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navigator.popBackStack()
    }
}

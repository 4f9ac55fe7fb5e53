/*
 * Callback that pops the current back-stack entry of the wrapped NavHostController per invocation
 * and ignores the returned Boolean.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

internal class PopBackStackActionD(private val navigator: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navigator.popBackStack()
    }
}

/*
 * Callback that navigates the wrapped NavHostController to the "select_grinder" route, pushing a
 * new entry on each call.
 */
package app.modal.navhost

import androidx.navigation.NavHostController

internal class SelectGrinderAction(private val navigator: NavHostController) : () -> Unit {
    override operator fun invoke() {
        navigator.navigate("select_grinder")
    }
}

/*
 * Pops the held controller's back stack when invoked, ignoring the Boolean that popBackStack
 * returns.
 */
package app.settings

import androidx.navigation.NavHostController

/**
 * Callback that calls [NavHostController.popBackStack].
 */
class ClearSessionAction(private val session: NavHostController) : () -> Unit {
    override fun invoke() {
        session.popBackStack()
    }
}

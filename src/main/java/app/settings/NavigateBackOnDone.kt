package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for the alert settings screen; every call pops the back stack once.
 */
internal class NavigateBackOnDone(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

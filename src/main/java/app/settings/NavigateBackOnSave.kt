package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for the unit settings screen; it pops the back stack once per call.
 */
internal class NavigateBackOnSave(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for LicensesScreen; every call pops the back stack once.
 */
internal class NavigateBackOnCancel(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

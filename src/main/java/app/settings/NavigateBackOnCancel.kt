package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for LicensesScreen; every call invokes navigateBack once.
 */
internal class NavigateBackOnCancel(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

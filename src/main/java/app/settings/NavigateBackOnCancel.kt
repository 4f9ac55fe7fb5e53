package app.settings

import app.navigation.AccountNavigator

/**
 * Back callback for LicensesScreen; every call invokes navigateBack once.
 */
internal class NavigateBackOnCancel(
    private val navController: AccountNavigator
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

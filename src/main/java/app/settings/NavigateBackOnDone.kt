package app.settings

import app.navigation.AccountNavigator

/**
 * Back callback for the alert settings screen; every call invokes navigateBack once.
 */
internal class NavigateBackOnDone(
    private val navController: AccountNavigator
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

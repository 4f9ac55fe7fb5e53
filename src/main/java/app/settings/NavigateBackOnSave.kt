package app.settings

import app.navigation.AccountNavigator

/**
 * Back callback for the unit settings screen; it calls navigateBack once per call.
 */
internal class NavigateBackOnSave(
    private val navController: AccountNavigator
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

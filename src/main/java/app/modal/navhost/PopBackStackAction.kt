package app.modal.navhost

import app.navigation.AccountNavigator

class PopBackStackAction(val navController: AccountNavigator) :
    () -> Unit {
    /**
     * Calls navigateUp, the same as NavigateUpAction.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}

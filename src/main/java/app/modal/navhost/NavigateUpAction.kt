package app.modal.navhost

import app.navigation.AccountNavigator

// --------------------------- Helper Lambda Classes ---------------------------

class NavigateUpAction(val navController: AccountNavigator) :
    () -> Unit {
    /**
     * Each invocation goes up one level through navigateUp.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}

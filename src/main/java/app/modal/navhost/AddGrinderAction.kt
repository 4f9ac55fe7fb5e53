package app.modal.navhost

import app.navigation.AccountNavigator

// --------------------------- Helper Lambda Classes ---------------------------

class AddGrinderAction(val navController: AccountNavigator) :
    () -> Unit {
    override fun invoke() {
        // Opens add_grinder, which GrinderFormContent gives the form enter transition.
        navController.navigate("add_grinder")
    }
}

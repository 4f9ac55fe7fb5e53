package app.modal.navhost

import androidx.navigation.NavHostController

/** Leaves the edit screen, after a save or a delete. */
class EditValraLixIntentAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

package app.recipe.nav

import app.navigation.AccountNavigator

/**
 * Performs the same single back-stack pop as PopBackAction, under its own type.
 */
class ClosePopAction internal constructor(private val navController: AccountNavigator) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

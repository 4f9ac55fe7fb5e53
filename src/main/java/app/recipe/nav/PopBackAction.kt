package app.recipe.nav

import app.navigation.AccountNavigator

/**
 * Callback that pops one entry off the navigator's back stack when invoked.
 */
class PopBackAction internal constructor(private val navController: AccountNavigator) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Wraps popBackStack as a no-argument callback, with the same body as ClosePopAction.
 */
package app.recipe.nav

import androidx.navigation.NavHostController

class PopBackAction internal constructor(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

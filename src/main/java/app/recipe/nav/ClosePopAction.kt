/*
 * Exposes NavHostController back-stack popping as a plain no-argument callback.
 */
package app.recipe.nav

import androidx.navigation.NavHostController

class ClosePopAction internal constructor(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

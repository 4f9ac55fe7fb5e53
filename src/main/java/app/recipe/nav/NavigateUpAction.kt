/*
 * Wraps a back-stack pop in a no-argument function object that can be handed to screens as a
 * callback.
 */
package app.recipe.nav

import androidx.navigation.NavHostController

/** Pops current destination ([NavController.popBackStack]). */
internal class NavigateUpAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is dropped, so callers cannot tell whether an entry was popped.
        navController.popBackStack()
    }
}

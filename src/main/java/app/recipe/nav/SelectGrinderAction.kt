package app.recipe.nav

import m4.o0_2

class SelectGrinderAction(
    private val navController: o0_2,
) : () -> Unit {
    override fun invoke() {
        // GrinderRouteDestination checks for this exact route name when it picks the fade.
        navController.k("select_grinder")
    }
}

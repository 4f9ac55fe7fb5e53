package app.recipe.nav

import m4.k_2
import m4.o0_2

class AddRecipeResultHandler(
    private val navigator: k_2,
    private val navController: o0_2,
) : (String?) -> Unit {
    override fun invoke(recipeId: String?) {
        // A null id only calls navController.l(). Otherwise navigator.l() runs first, then the id
        // is appended to recipes/ADD/.
        if (recipeId == null) {
            navController.l()
        } else {
            navigator.l()
            navigator.k("recipes/ADD/$recipeId")
        }
    }
}

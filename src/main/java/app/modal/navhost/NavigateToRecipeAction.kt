package app.modal.navhost

import m4.k_2
import m4.o0_2

/**
 * A null id only calls l(); otherwise k_2.m with "none" runs before the recipe route opens.
 */
class NavigateToRecipeAction(
	val navigator: o0_2
): Function1<String?, Unit> {
	
	override fun invoke(recipeId: String?) {
		if (recipeId == null) {
			navigator.l()
		}
		else {
			k_2.m(navigator, "none")
			// Example: recipeId "42" gives "recipes/ADD/42".
			val routeString = "recipes/ADD/$recipeId"
			k_2.k(navigator, routeString, null, 6)
		}
	}
	
}

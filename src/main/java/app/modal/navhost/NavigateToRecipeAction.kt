package app.modal.navhost

import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * A null id only pops the back stack; otherwise it pops back to "none" before the recipe route opens.
 */
class NavigateToRecipeAction(
	val navigator: NavHostController
): Function1<String?, Unit> {
	
	override fun invoke(recipeId: String?) {
		if (recipeId == null) {
			navigator.popBackStack()
		}
		else {
			navigator.popBackStack("none", false)
			// Example: recipeId "42" gives "recipes/ADD/42".
			val routeString = "recipes/ADD/$recipeId"
			navigator.navigate(routeString)
		}
	}
	
}

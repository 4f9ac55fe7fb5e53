/*
 * Renders the duplicate-recipe screen for a back-stack entry. It reads the "recipeID" string
 * argument and wires the screen's three callbacks to navigation actions, all built on the one
 * NavHostController this class holds.
 */
package app.modal.navhost

import android.os.BaseBundle
import app.recipe.duplicate.DuplicateRecipeScreen
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class DuplicateRecipeRoute(
	val navigator: NavHostController
) {
	
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		val arguments: BaseBundle? = routeEntry.arguments
		val recipeId = arguments?.getString("recipeID")
		// With no arguments bundle, or no "recipeID" string in it, nothing is composed and the
		// destination stays blank.
		if (recipeId != null) {
			val viewModel = hiltViewModel<DuplicateRecipeViewModel>()
			DuplicateRecipeScreen(
				viewModel = viewModel,
				recipeID = recipeId,
				onSelectSubscription = NavigateToSubscriptionAction(
					navigator = navigator
				),
				onSelectGrinder = NavigateToSelectGrinderAction(
					navigator = navigator
				),
				onBack = NavigateToRecipeAction(
					navigator = navigator
				)
			)
		}
	}
	
}

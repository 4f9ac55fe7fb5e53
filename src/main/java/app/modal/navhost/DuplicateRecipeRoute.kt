package app.modal.navhost

import android.os.BaseBundle
import c8.DuplicateRecipeScreen
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Shows DuplicateRecipeScreen for the entry's "recipeID" argument; all three of its callbacks
 * share this navigator.
 */
class DuplicateRecipeRoute(
	val navigator: NavHostController
): Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
	
	override fun invoke(
		scope: AnimatedContentScope,
		routeEntry: NavBackStackEntry
	) {
		val arguments: BaseBundle? = routeEntry.arguments
		val recipeId = arguments?.getString("recipeID")
		// With no arguments or no "recipeID" string, nothing is composed for this entry.
		if (recipeId != null) {
			// Looked up only once an id exists; a missing owner raises IllegalStateException.
			val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error(
				"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
			)
			// The same owner is passed again as the third argument to a1.f_2.a.
			val viewModelFactory = viewModelStoreOwner
			
			val viewModel = viewModel(DuplicateRecipeViewModel::class.java, viewModelStoreOwner, factory = viewModelFactory)
			DuplicateRecipeScreen(
				viewModel = viewModel,
				recipeId = recipeId,
				navigateToSubscription = NavigateToSubscriptionAction(
					navigator = navigator
				),
				navigateToSelectGrinder = NavigateToSelectGrinderAction(
					navigator = navigator
				),
				navigateToRecipe = NavigateToRecipeAction(
					navigator = navigator
				)
			)
		}
	}
	
}

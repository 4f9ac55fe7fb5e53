package app.modal.navhost

import android.os.BaseBundle
import c8.DuplicateRecipeScreen
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import m4.h_2
import m4.o0_2
import r.o

/**
 * Shows DuplicateRecipeScreen for the entry's "recipeID" argument; all three of its callbacks
 * share this navigator.
 */
class DuplicateRecipeRoute(
	val navigator: o0_2
): Function2<o, h_2, Unit> {
	
	override fun invoke(
		scope: o,
		routeEntry: h_2
	) {
		val arguments: BaseBundle? = routeEntry.a()
		val recipeId = arguments?.getString("recipeID")
		// With no arguments or no "recipeID" string, nothing is composed for this entry.
		if (recipeId != null) {
			// Looked up only once an id exists; a missing owner raises IllegalStateException.
			val viewModelStoreOwner = i4.a_2.current ?: error(
				"No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
			)
			// The same owner is passed again as the third argument to a1.f_2.a.
			val viewModelFactory = viewModelStoreOwner
			
			val viewModel = a1.f_2.a(viewModelStoreOwner, DuplicateRecipeViewModel::class.java, viewModelFactory)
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

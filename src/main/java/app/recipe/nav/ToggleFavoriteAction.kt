/*
 * Handles a favorite tap in two stages. It first logs a toggle_favorite analytics event built from
 * the constructor's recipe. It then flips the favorite flag on the recipe returned by the view
 * model's getRecipe() and hands that copy to ToggleFavoriteCoroutine on the IO dispatcher. The
 * logged and toggled recipes come from different sources.
 */
package app.recipe.nav

import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs Firebase analytics then launches [ToggleFavoriteCoroutine].
 * `is_favorite` is logged as the flag after the toggle.
 */
internal class ToggleFavoriteAction(
    private val recipeViewModel: RecipeViewModel,
    private val recipe: Recipe?,
) : () -> Unit {
    override fun invoke() {
        val analytics = Firebase.analytics
        val logBundle =
            ParametersBuilder()
        val recipeTitle =
            recipe?.title ?: "unknown"
        logBundle.param("recipe_name", recipeTitle)
        // A null recipe counts as not favorite. It is logged with recipe_name "unknown" and
        // is_favorite "true".
        val recipeIsFavorite = recipe?.isFavorite ?: false
        val favoriteAfterToggle = !recipeIsFavorite
        logBundle.param("is_favorite", favoriteAfterToggle.toString())
        analytics.logEvent("toggle_favorite", logBundle.bundle)
        val vm = recipeViewModel
        // The event has already been sent, so with no loaded recipe the tap is logged but nothing
        // is toggled.
        val detail = vm.getRecipe() ?: return
        // copy leaves the view model's recipe object unchanged. Only the new instance with the
        // inverted flag reaches the coroutine; for example, isFavorite false becomes true.
        val toggled = detail.copy(isFavorite = !detail.isFavorite)
        // The job belongs to viewModelScope, so it is cancelled with the view model rather than
        // with the calling screen.
        vm.viewModelScope.launch(Dispatchers.IO) {
            ToggleFavoriteCoroutine(vm, toggled).toggle()
        }
    }
}

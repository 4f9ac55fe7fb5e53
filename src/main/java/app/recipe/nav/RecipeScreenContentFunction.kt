/*
 * Captures every argument RecipeBody needs, so the recipe screen body can be stored as one object
 * and composed later through Content.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow.StopwatchApi
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel

/** Invokes [RecipeBody] again with the captured arguments. */
internal class RecipeScreenContentFunction(
    private val recipeViewModel: RecipeViewModel,
    private val navigator: NavHostController,
    private val recipe: Recipe,
    private val uiState: StopwatchApi,
    private val modifier: Modifier,
) {
    @Composable
    fun Content() {
        // Each value is forwarded exactly as captured at construction, so showing different data
        // needs a new instance.
        RecipeBody(recipeViewModel, navigator, recipe, uiState, modifier)
    }
}

/*
 * Wraps RecipeCard as a lazy-list item, giving it the card background, placement animation and a
 * click that opens that recipe's screen.
 */
package app.recipe.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.theme.cardBackground
import com.bratavia.aeromatic.model.Recipe

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.RecipeListItemContent(
    recipe: Recipe,
    selectedState: MutableState<Boolean>,
    navController: NavController
) {
    RecipeCard(
        recipe,
        selectedState,
        Modifier.animateItemPlacement().background(MaterialTheme.colors.cardBackground),
        OpenRecipeClick(navController, recipe)
    )
}

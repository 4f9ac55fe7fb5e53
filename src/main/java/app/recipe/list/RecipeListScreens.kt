/*
 * Renders a filtered recipe list: an empty-state cell with a clear-filters button when no recipes
 * match, otherwise a keyed lazy column of recipe cards, with a bottom panel under either. One
 * selection flag is shared by every card, so a tap on any card disables taps on all of them until
 * the flag is set back to false.
 */
package app.recipe.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.common.BottomPanel
import androidx.compose.ui.unit.dp
import app.support.ResetModalClicked
import app.ui.components.InformationalListCell
import app.ui.theme.cardBackground
import app.ui.theme.emptyStateColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe

@Composable
fun EmptyRecipesView(onClearFilters: () -> Unit) {
    Surface(color = MaterialTheme.colors.cardBackground) {
        InformationalListCell(
            stringResource(R.string.no_recipes),
            MaterialTheme.colors.emptyStateColor,
            Icons.Default.Search,
            5.dp
        ) {
            ClearFiltersButton(onClearFilters)
        }
    }
}

@Composable
fun RecipeListScreen(
    navController: NavController,
    recipes: List<Recipe>,
    onClearFilters: () -> Unit
) {
    // This uses remember, not rememberSaveable, so the flag starts false again if the screen is
    // recreated.
    val selectedState = remember { mutableStateOf(false) }
    ResetModalClicked(navController, selectedState)
    Column {
        if (recipes.isEmpty()) {
            EmptyRecipesView(onClearFilters)
        } else {
            LazyColumn(
                Modifier
                    .background(MaterialTheme.colors.background, RectangleShape)
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Keys must be unique: two recipes with the same id make the lazy list throw.
                items(recipes, key = RecipeIdSelector) { recipe ->
                    RecipeListItemContent(recipe, selectedState, navController)
                }
            }
        }
        BottomPanel(
            Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        )
    }
}

package app.recipe.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bratavia.aeromatic.model.Recipe

@Composable
fun RecipeCard(
    recipe: Recipe,
    selectedState: MutableState<Boolean>,
    modifier: Modifier,
    onClick: () -> Unit
) {
    FavoriteIndicator(recipe)
}

@Composable
fun FavoriteIndicator(recipe: Recipe) {
    // With a null content description, accessibility services treat the heart icon as decoration
    // and skip it.
    Icon(Icons.Default.Favorite, null)
}

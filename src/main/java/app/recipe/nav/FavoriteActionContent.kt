/*
 * Draws the favorite icon for a recipe. A favorited recipe gets a filled heart with the remove
 * description, and any other recipe gets an outlined heart with the add description. The tint
 * depends on the favorite state and the theme.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import app.ui.theme.FavoriteDark
import app.ui.theme.FavoriteLight
import app.ui.theme.iconTint
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.ui.res.stringResource

class FavoriteActionContent(
        private val recipe: Recipe?,
) {
    @Composable
    operator fun invoke() {
        // Comparing with true turns a null recipe or a null flag into false, so a missing recipe
        // shows the outline and the add text.
        val isFavorite = recipe?.isFavorite == true
        val imageVector = if (isFavorite) {
            Icons.Filled.Favorite
        } else {
            Icons.Filled.FavoriteBorder
        }
        Icon(
                imageVector = imageVector,
                contentDescription = stringResource(
                        if (isFavorite) R.string.recipe_favorites_remove else R.string.recipe_favorites_add,
                ),
                tint = if (isFavorite) {
                    // A favorite picks FavoriteLight or FavoriteDark from the palette's isLight
                    // flag, and a non-favorite uses the theme's iconTint.
                    if (MaterialTheme.colors.isLight) FavoriteLight else FavoriteDark
                } else {
                    MaterialTheme.colors.iconTint
                }
        )
    }
}

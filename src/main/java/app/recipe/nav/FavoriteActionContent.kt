package app.recipe.nav

import androidx.compose.runtime.Composable
import app.theme.FavoriteDark
import app.theme.FavoriteLight
import app.theme.iconTint
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource

/**
 * Draws the heart icon for the favorite toggle: filled when the recipe is a favorite, outlined
 * otherwise.
 */
class FavoriteActionContent(
        private val recipe: Recipe?,
) {
    @Composable
    operator fun invoke() {
        // A null recipe counts as not favorite, so it gets the outlined heart, the "add" label and
        // the plain tint.
        val isFavorite = recipe?.isFavorite == true
        // The outlined heart is built on first use and then kept in h0.z_2.a
        val imageVector = if (isFavorite) {
            Icons.Filled.Favorite
        } else {
            h0.z_2.a ?: run {
                // Every path coordinate below lies between 0 and 24, matching the 24-unit values
                // given here.
                val builder = d1.d_2.a_2("Filled.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f)
                val fill = SolidColor(Color.Black)
                val path = h0.j.a(16.5f, 3.0f)
                path.d(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                path.c(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                path.c(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                path.d(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                path.g(12.0f, 21.35f)
                path.h(1.45f, -1.32f)
                path.c(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                path.c(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                path.b()
                path.i(12.1f, 18.55f)
                path.h(-0.1f, 0.1f)
                path.h(-0.1f, -0.1f)
                path.c(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                path.c(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                path.d(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                path.f(1.87f)
                path.c(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                path.d(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                path.d(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                path.b()
                d1.d_2.a_2.c(builder, path.a, fill)
                builder.d().also { h0.z_2.a = it }
            }
        }
        // The description names what a tap will do, so a favorite recipe is labelled "remove" and
        // any other recipe "add".
        Icon(
                imageVector = imageVector,
                contentDescription = stringResource(
                        if (isFavorite) R.string.recipe_favorites_remove else R.string.recipe_favorites_add,
                ),
                tint = if (isFavorite) {
                    // Favorites pick FavoriteLight or FavoriteDark from l() on the current value.
                    // Other states use that value's iconTint().
                    if (MaterialTheme.colors.isLight) FavoriteLight else FavoriteDark
                } else {
                    MaterialTheme.colors.iconTint()
                }
        )
    }
}

/*
 * Renders a recipe's cup picture as a Compose image, loading its cup painter resource and using
 * the recipe's strength string as the content description.
 */
package app.recipe.detail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.cupTypePainterResId

/**
 * Draws the cup image, described by the recipe's strength text.
 */
@Composable
fun CupTypeContent(recipe: Recipe) {
    Image(
        painterResource(recipe.cupTypePainterResId),
        stringResource(recipe.strength.getStringResId()),
    )
}

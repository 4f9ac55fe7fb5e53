/*
 * Keeps composable lambdas as fields so callers can pass them to other composables as slot
 * content. They are an edit title, an orientation icon and a grinder-selection title.
 */
package app.recipe.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation

internal object RecipeFormComposables {
    val editTitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.edit_recipe_title))
    }

    /**
     * UPRIGHT and INVERTED each draw a 20 dp image with a localized content description, and the
     * else branch draws nothing for any other value.
     */
    val orientationContent: @Composable (AeropressOrientation) -> Unit = { orientation ->
        when (orientation) {
            AeropressOrientation.UPRIGHT -> Image(
                painter = painterResource(R.drawable.ic_fact_card_aeropress_upright),
                contentDescription = stringResource(R.string.aeropress_orientation_upright),
                modifier = Modifier.size(20.dp))
            AeropressOrientation.INVERTED -> Image(
                painter = painterResource(R.drawable.ic_fact_card_aeropress_inverted),
                contentDescription = stringResource(R.string.aeropress_orientation_inverted),
                modifier = Modifier.size(20.dp))
            else -> Unit
        }
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row's content scope.
     */
    val grinderSelectContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.grinder_select_title))
    }
}

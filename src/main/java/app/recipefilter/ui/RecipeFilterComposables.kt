/*
 * Keeps the clear-all button text and an orientation icon renderer as composable lambda values.
 * Because they are values, callers can pass them straight into slots, as the reset button does
 * with its content.
 */
package app.recipefilter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation

/**
 * Composable lambdas used by the recipe filter panel.
 */
public object RecipeFilterComposables {

    /**
     * The RowScope receiver matches a text button's content slot. It draws only the localized
     * clear-all text.
     */
    val clearAllButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.filter_panel_clear_all));
    }

    /**
     * Upright and inverted each get a 20 dp image with a localized content description. Any other
     * orientation draws nothing.
     */
    val orientationIcon: @Composable (AeropressOrientation) -> Unit = { orientation ->
        when (orientation) {
            AeropressOrientation.UPRIGHT -> Image(
                painterResource(id = R.drawable.ic_fact_card_aeropress_upright),
                stringResource(R.string.aeropress_orientation_upright),
                Modifier.size(20.dp),
            );
            AeropressOrientation.INVERTED -> Image(
                painterResource(id = R.drawable.ic_fact_card_aeropress_inverted),
                stringResource(R.string.aeropress_orientation_inverted),
                Modifier.size(20.dp),
            );
            else -> { }
        }
    }
}

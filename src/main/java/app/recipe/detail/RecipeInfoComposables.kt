/*
 * Supplies icon slots for the brew time and brew ratio facts. Each icon is described by a
 * localized string, so screen readers announce what the icon stands for.
 */
package app.recipe.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

/**
 * The timer icon that marks the brew time.
 */
val brewTimeInfoSlot = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_recipe_fact_timer),
        contentDescription = stringResource(R.string.recipe_info_brew_time)
    )
}

/**
 * The ratio icon that marks the brew ratio.
 */
val brewRatioInfoSlot = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_recipe_fact_ratio),
        contentDescription = stringResource(R.string.recipe_info_brew_ratio)
    )
}

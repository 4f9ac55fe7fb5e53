/*
 * Provides the image slots for the coffee and water fact cards. Each slot pairs a drawable with a
 * localized content description so the image stays accessible.
 */
package app.recipe.detail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

/**
 * The coffee beans picture, passed by the recipe details row to its second card.
 */
val coffeeBeansFactSlot = @Composable {
    Image(
        painter = painterResource(R.drawable.ic_fact_card_beans),
        contentDescription = stringResource(R.string.recipe_fact_coffee_beans)
    )
}

/**
 * The water picture, used by the third card, which lists the weight and temperature below it.
 */
val waterFactSlot = @Composable {
    Image(
        painter = painterResource(R.drawable.ic_fact_card_water),
        contentDescription = stringResource(R.string.recipe_fact_water)
    )
}

/*
 * Shows a recipe's key facts as a row of three equal-width cards: brewing orientation, coffee
 * amount and water. The orientation comes straight from the recipe. The coffee and water texts are
 * read from the view model's current values. Every card body goes through showInfoText, so all
 * captions share one style.
 */
package app.recipe.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.Recipe
import components.FactCard

import androidx.compose.ui.text.font.FontWeight
@Composable
fun showRecipeDetails(viewModel: RecipeFactsViewModel, recipe: Recipe) {
    // Each card has weight 1f, so the width left after the two 10dp gaps is split evenly. For
    // example, a 320dp row leaves 300dp, which gives each card 100dp.
    Row(
        modifier = Modifier.fillMaxSize().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        FactCard(
            Modifier.weight(1f),
            {
                // A missing orientation still draws the upright image, while the caption below
                // falls back to an empty string for the same recipe.
                when (recipe.brewMethod.orientation ?: AeropressOrientation.UPRIGHT) {
                    AeropressOrientation.UPRIGHT -> {
                        Image(
                            painter = painterResource(R.drawable.ic_fact_card_aeropress_upright),
                            contentDescription = stringResource(R.string.aeropress_orientation_upright)
                        )
                    }

                    AeropressOrientation.INVERTED -> {
                        Image(
                            painter = painterResource(R.drawable.ic_fact_card_aeropress_inverted),
                            contentDescription = stringResource(R.string.aeropress_orientation_inverted)
                        )
                    }

                    else -> {}
                }
            }
        ) {
            // The text is empty when either the orientation or its string resource id is null, so
            // stringResource is called only with a real id.
            showInfoText(
                text = recipe
                    .brewMethod
                    .orientation
                    ?.stringResId?.let { id ->
                        stringResource(id)

                    } ?: ""
            )
        }

        FactCard(Modifier.weight(1f), coffeeBeansFactSlot, 0.8f) {
            showInfoText(
                text = viewModel.coffeeWeightText.value
            )
        }

        // Two stacked lines: the water weight first, then the temperature. Both are read from the
        // view model when the card is composed.
        FactCard(Modifier.weight(1f), waterFactSlot, 0.8f) {
            showInfoText(
                text = viewModel.waterWeightText.value
            )

            showInfoText(
                text = viewModel.waterTemperatureText.value
            )
        }
    }
}

/**
 * Gives all card bodies the same caption style: centered, semibold, 15sp text in the theme's
 * onSurface colour.
 */
@Composable
fun showInfoText(text: String) {
    Text(
        text = (text),
        color = MaterialTheme.colors.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}

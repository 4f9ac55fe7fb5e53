package app.recipe.steps

import android.content.Context
import app.grinder.composeStepText
import app.grinder.resolveStepText
import app.support.UnitFormatter
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.Settings

/** A step as shown: its text with its water weight and temperature in the user's units. */
data class RecipeStepItem(
    val step: RecipeStep,
    val text: String,
)

/** "Pour in the water." with 200 g at 93 °C gives "Pour in the water. (200 g, 93 °C)". */
fun toRecipeStepItem(
    unitFormatter: UnitFormatter,
    step: RecipeStep,
    context: Context,
    settings: Settings,
): RecipeStepItem {
    val text = composeStepText(unitFormatter, step, context, settings)
    val amounts = listOfNotNull(
        // A weight that fills the text's ${water} placeholder shows there, not again after the text.
        step.weight?.takeUnless { "\${water}" in step.resolveStepText(context) }
            ?.let { unitFormatter.formatWater(it, settings.waterAmountUnit) },
        step.temperature?.let { unitFormatter.formatTemperature(it, settings.temperatureUnit) },
    )
    return RecipeStepItem(step, if (amounts.isEmpty()) text else "$text (${amounts.joinToString()})")
}

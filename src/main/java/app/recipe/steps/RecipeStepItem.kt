package app.recipe.steps

import android.content.Context
import app.grinder.resolveStepText
import app.support.UnitFormatter
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.Settings

/**
 * The step's text as the steps list shows it: the resolved text, followed by the step's water
 * amount and temperature in the user's units when the step has them.
 */
fun toRecipeStepItem(unitFormatter: UnitFormatter, step: RecipeStep, context: Context, settings: Settings): String {
    val amounts = listOfNotNull(
        step.weight?.let { unitFormatter.formatWater(it, settings.waterAmountUnit) },
        step.temperature?.let { unitFormatter.formatTemperature(it, settings.temperatureUnit) },
    )
    val text = step.resolveStepText(context)
    return if (amounts.isEmpty()) text else "$text (${amounts.joinToString(", ")})"
}

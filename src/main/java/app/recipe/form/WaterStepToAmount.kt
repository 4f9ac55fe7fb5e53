/*
 * Converts a slider step, counted in whole units of the settings' water unit, into grams, and
 * WaterAmountToDisplay maps the other way.
 */
package app.recipe.form

import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.WaterAmountUnit

class WaterStepToAmount(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Int, Double> {

  override fun invoke(step: Int) =
      viewModel.unitConverter.convertWater(
          step.toDouble(), settings.waterAmountUnit, WaterAmountUnit.GRAMS)
}

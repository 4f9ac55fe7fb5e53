package app.recipe.form

import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.WaterAmountUnit

class WaterStepToAmount(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Int, Any> {

  /**
   * The step is a whole amount in the user's water unit, and grams are returned.
   */
  override fun invoke(step: Int) =
      viewModel.unitConverter.convertWaterAmount(
          step, settings.waterAmountUnit, WaterAmountUnit.GRAMS)
}

package app.recipe.form

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

// Each slider step is a quarter of the user's coffee unit.
class CoffeeQuarterStepToAmountAlt(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Int, Double> {

  /**
   * The same quarter-step rule applies as in CoffeeQuarterStepToAmount. For example, step 2 is
   * half a unit, converted to grams.
   */
  override fun invoke(step: Int) =
      viewModel.unitConverter.convertCoffee(
          step.toDouble() / 4, settings.coffeeAmountUnit, CoffeeAmountUnit.GRAMS)
}

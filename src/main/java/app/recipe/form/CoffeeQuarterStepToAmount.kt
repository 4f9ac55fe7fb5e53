package app.recipe.form

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

// Each slider step is a quarter of the user's coffee unit.
class CoffeeQuarterStepToAmount(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Int, Double> {

  /**
   * The division is done in Double, so odd steps keep their fraction. For example, step 5 is 1.25
   * units before conversion to grams.
   */
  override fun invoke(step: Int) =
      viewModel.unitConverter.convertCoffee(
          step.toDouble() / 4, settings.coffeeAmountUnit, CoffeeAmountUnit.GRAMS)
}

/*
 * Converts grams of coffee into the settings' unit, then counts quarter units for the slider, so
 * 1.25 units give 5.0 before rounding and truncation.
 */
package app.recipe.form

import app.util.UserMapper
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

class CoffeeAmountToQuarterStepsAlt(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, Int> {

  override fun invoke(amount: Double) =
      UserMapper.roundAmount(
          viewModel.unitConverter.convertCoffee(
          amount, CoffeeAmountUnit.GRAMS, settings.coffeeAmountUnit)
              * 4).toInt()
}

/*
 * Maps grams of coffee to a slider step worth a quarter of the user's coffee unit, so a converted
 * 2.5 yields 10.0 before rounding and toInt.
 */
package app.recipe.form

import app.util.UserMapper
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

class CoffeeAmountToQuarterSteps(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, Int> {

  override fun invoke(amount: Double) =
      UserMapper.roundAmount(
          viewModel.unitConverter.convertCoffee(
          amount, CoffeeAmountUnit.GRAMS, settings.coffeeAmountUnit)
              * 4).toInt()
}

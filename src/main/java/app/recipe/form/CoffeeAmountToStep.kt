/*
 * Maps grams of coffee to a slider step of one whole user coffee unit: convert, round with
 * UserMapper.roundAmount, then truncate with toInt.
 */
package app.recipe.form

import app.util.UserMapper
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

class CoffeeAmountToStep(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, Int> {

  override fun invoke(amount: Double) =
      UserMapper.roundAmount(
          viewModel.unitConverter.convertCoffee(
          amount, CoffeeAmountUnit.GRAMS, settings.coffeeAmountUnit)).toInt()
}

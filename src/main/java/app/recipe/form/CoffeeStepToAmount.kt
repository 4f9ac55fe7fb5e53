/*
 * Converts a slider step, counted in whole units of the settings' coffee unit, into grams, and
 * CoffeeAmountToStep maps the other way.
 */
package app.recipe.form

import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Settings

class CoffeeStepToAmount(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Int, Double> {

  override fun invoke(step: Int) =
      viewModel.unitConverter.convertCoffee(
          step.toDouble(), settings.coffeeAmountUnit, CoffeeAmountUnit.GRAMS)
}

/*
 * Turns a coffee amount into text in the settings' coffee unit through the view model's unit
 * formatter.
 */
package app.recipe.form

import com.bratavia.aeromatic.model.Settings

class CoffeeAmountDisplayText(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, String> {

  override fun invoke(amount: Double) =
      viewModel.unitFormatter.formatCoffee(amount, settings.coffeeAmountUnit, false)
}

/*
 * Renders a coffee amount as a string in the settings' coffee unit using the view model's unit
 * formatter.
 */
package app.recipe.form

import com.bratavia.aeromatic.model.Settings

class CoffeeAmountDisplayValue(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, String> {

  override fun invoke(amount: Double) =
      viewModel.unitFormatter.formatCoffee(amount, settings.coffeeAmountUnit, false)
}

package app.recipe.form

import com.bratavia.aeromatic.model.Settings

class CoffeeAmountDisplayText(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, Any> {

  /**
   * The output follows settings.coffeeAmountUnit, so it changes when the setting changes.
   */
  override fun invoke(amount: Double) =
      viewModel.unitFormatter.formatCoffeeAmount(amount, settings.coffeeAmountUnit, false)
}

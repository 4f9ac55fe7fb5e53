/*
 * Maps a water weight in grams to an integer in the settings' water unit, rounding with
 * UserMapper.roundAmount and then truncating.
 */
package app.recipe.form

import app.util.UserMapper
import com.bratavia.aeromatic.model.Settings
import com.bratavia.aeromatic.model.WaterAmountUnit

class WaterAmountToDisplay(
    private val viewModel: RecipeFormViewModel,
    private val settings: Settings
) : Function1<Double, Int> {

  override fun invoke(amount: Double) =
      UserMapper.roundAmount(
          viewModel.unitConverter.convertWater(
          amount, WaterAmountUnit.GRAMS, settings.waterAmountUnit)).toInt()
}

/*
 * Shows a number picker for the recipe's coffee weight, with range, step, label and formatting
 * taken from a RecipeMeasurementConfig. The stored weight reaches the picker through
 * nativeReverser, and picked integers come back through nativeConverter.
 */
package app.recipe.form

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.composables.numberPicker
import app.util.UserMapper

internal class CoffeeSliderSection(
    private val viewModel: RecipeFormViewModel,
    private val sliderState: RecipeMeasurementConfig
) {

  @Composable
  operator fun invoke() {
    // Each change rereads and copies the current recipe, so only coffeeWeight changes, and that
    // value is rounded. remember keys the formatter on sliderState, so it is rebuilt only when the
    // config changes.
    numberPicker(
        min = sliderState.min,
        max = sliderState.max,
        value = sliderState.nativeReverser(viewModel.getRecipe().coffeeWeight).toInt(),
        step = sliderState.step,
        label = stringResource(sliderState.unitStringID).uppercase(),
        formatValue = remember(sliderState) {
          { value: Int ->
            sliderState.formatter(sliderState.nativeConverter(value).toDouble())
          }
        },
        onValueChange = {
          viewModel.setRecipe(
              viewModel.getRecipe().copy(
                  coffeeWeight = UserMapper.roundAmount(
                      sliderState.nativeConverter(it).toDouble())))
        })
  }
}

/*
 * Composable that passes the step, modifier and change callback unchanged to StepTextField and
 * returns its result.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratavia.aeromatic.model.RecipeStep

@Composable
internal fun RecipeStepEditor(
	step: RecipeStep,
	modifier: Modifier = Modifier,
	onValueChange: (String) -> Unit,
) = StepTextField(
	step = step,
	modifier = modifier,
	onValueChange = onValueChange,
)

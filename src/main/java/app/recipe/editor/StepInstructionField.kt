/*
 * Binds StepInstructionTextField to valueState: it shows the current value and writes edits back
 * through a SetTextAction remembered per state object.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun StepInstructionField(
	valueState: MutableState<String>,
) = StepInstructionTextField(
	value = valueState.value,
	onValueChange = remember(valueState) { SetTextAction(valueState) },
)

/*
 * Fills a material dialog with the edit_recipe_step_instruction title and a StepInstructionField
 * bound to valueState, so typed text lands in the state the submit actions read.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.customView
import com.vanpra.composematerialdialogs.title

internal class EditStepInstructionDialogContent(
	private val valueState: MutableState<String>,
) {
	@Composable
	operator fun invoke(scope: MaterialDialogScope) {
		scope.title(
			res = R.string.edit_recipe_step_instruction,
		)
		scope.customView {
			StepInstructionField(
				valueState = valueState,
			)
		}
	}
}

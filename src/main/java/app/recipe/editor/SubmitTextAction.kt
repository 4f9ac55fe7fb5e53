/*
 * Dialog callback that hides the dialog first and then hands the current valueState text to
 * onSubmit.
 */
package app.recipe.editor

import androidx.compose.runtime.MutableState
import com.vanpra.composematerialdialogs.MaterialDialogState

internal class SubmitTextAction(
	private val valueState: MutableState<String>,
	private val onSubmit: (String) -> Unit,
) : (MaterialDialogState) -> Unit {
	override fun invoke(state: MaterialDialogState) {
		state.hide(null)
		onSubmit(valueState.value)
	}
}

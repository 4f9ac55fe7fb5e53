/*
 * Adds the dialog's positive button with the dialog_ok label; clicking it sends the current
 * valueState text to onConfirm.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogButtons

internal class ConfirmButtonContent(
	private val onConfirm: (String) -> Unit,
	private val valueState: MutableState<String>,
) {
	@Composable
	operator fun invoke(buttons: MaterialDialogButtons) {
		buttons.positiveButton(
			res = R.string.dialog_ok,
			onClick = remember(onConfirm, valueState) { SubmitValueAction(valueState, onConfirm) },
		)
	}
}

/*
 * Parameterless callback that reads valueState when invoked, not when built, and passes that text
 * to onSubmit.
 */
package app.recipe.editor

import androidx.compose.runtime.MutableState

internal class SubmitValueAction(
	private val valueState: MutableState<String>,
	private val onSubmit: (String) -> Unit,
) : () -> Unit {
	override fun invoke() {
		onSubmit(valueState.value)
	}
}

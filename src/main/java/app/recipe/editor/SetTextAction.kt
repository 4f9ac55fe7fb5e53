/*
 * Text-change callback that writes each new string straight into the shared MutableState.
 */
package app.recipe.editor

import androidx.compose.runtime.MutableState

internal class SetTextAction(
	private val valueState: MutableState<String>,
) : (String) -> Unit {
	override fun invoke(value: String) {
		valueState.value = value
	}
}

/*
 * Replaces the text of one step, found by id in the shared list, then reports both lists through
 * onUpdate.
 */
package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

internal class UpdateStepTextAction(
	private val steps: SnapshotStateList<RecipeStep>,
	private val timers: SnapshotStateList<RecipeTimer>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : (String) -> Unit {
	override fun invoke(text: String) {
		val id = step.id
		val index = steps.indexOfFirst { it.id == id }
		// A missing step gives index -1, so nothing changes but onUpdate still fires.
		if (index in steps.indices) {
			steps[index] = step.copy(text = text)
		}
		onUpdate(steps, timers)
	}
}

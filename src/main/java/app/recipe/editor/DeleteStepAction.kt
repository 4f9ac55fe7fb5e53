/*
 * Removes a step from the shared step list by matching id, calls removeUnusedTimers on both lists,
 * then reports them through onUpdate.
 */
package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

internal class DeleteStepAction(
	private val steps: SnapshotStateList<RecipeStep>,
	private val timers: SnapshotStateList<RecipeTimer>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : () -> Unit {
	override fun invoke() {
		val index = steps.indexOfFirst { it.id == step.id }
		// A missing step gives index -1, so nothing is removed, but cleanup and onUpdate still
		// run.
		if (index in steps.indices) {
			steps.removeAt(index)
		}
		removeUnusedTimers(steps = steps, timers = timers)
		onUpdate(steps, timers)
	}
}

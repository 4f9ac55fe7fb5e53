/*
 * Makes a step take the timerID of the step just before it, so both share one timer, then reports
 * both lists through onUpdate.
 */
package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

internal class LinkPreviousTimerAction(
	private val steps: SnapshotStateList<RecipeStep>,
	private val timers: SnapshotStateList<RecipeTimer>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : () -> Unit {
	override fun invoke() {
		val id = step.id
		val index = steps.indexOfFirst { it.id == id }
		// Index 0 has no previous step and -1 means not found, so both skip the change; onUpdate
		// still runs.
		if (index > 0) {
			steps[index] = step.copy(timerID = steps[index - 1].timerID)
		}
		onUpdate(steps, timers)
	}
}

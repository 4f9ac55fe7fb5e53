/*
 * Detaches a step from its timer, along with the run of steps right after it that have the same
 * timerID, then runs removeUnusedTimers and reports both lists.
 */
package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

internal class UnlinkTimerAction(
	private val steps: SnapshotStateList<RecipeStep>,
	private val timers: SnapshotStateList<RecipeTimer>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : () -> Unit {
	override fun invoke() {
		val id = step.id
		val index = steps.indexOfFirst { it.id == id }
		if (index in steps.indices) {
			val timerID = step.timerID
			steps[index] = step.copy(timerID = null)
			// Also unlink the directly following steps that shared the same timer
			var next = index + 1
			// With timerIDs [a, a, a, b] and index 0, steps 1 and 2 are cleared and the loop stops
			// at b; earlier steps with a stay linked.
			while (next < steps.size && steps[next].timerID == timerID) {
				steps[next] = steps[next].copy(timerID = null)
				next++
			}
		}
		removeUnusedTimers(steps = steps, timers = timers)
		onUpdate(steps, timers)
	}
}

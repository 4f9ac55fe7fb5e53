/*
 * Sets a new duration on the timer whose id equals the given step's timerID, then reports both
 * lists through onUpdate.
 */
package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer

internal class UpdateTimerDurationAction(
	private val timers: SnapshotStateList<RecipeTimer>,
	private val steps: SnapshotStateList<RecipeStep>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : (Double) -> Unit {
	override fun invoke(value: Double) {
		val durationMs = value
		val id = step.timerID
		val index = timers.indexOfFirst { it.id == id }
		// When no timer matches timerID, index is -1 and the timer list is left unchanged before
		// onUpdate.
		if (index in timers.indices) {
			timers[index] = timers[index].copy(duration = durationMs)
		}
		onUpdate(steps, timers)
	}
}

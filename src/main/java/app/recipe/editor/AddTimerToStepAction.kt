package app.recipe.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import java.util.UUID

internal class AddTimerToStepAction(
	private val steps: SnapshotStateList<RecipeStep>,
	private val timers: SnapshotStateList<RecipeTimer>,
	private val step: RecipeStep,
	private val onUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
) : (Double) -> Unit {
	override fun invoke(value: Double) {
		val durationMs = value
		val id = step.id
		val index = steps.indexOfFirst { it.id == id }
		val timerList = timers
		if (index in steps.indices) {
			// A timer is only created when the step is still in the list. It gets a random UUID
			// and an empty label.
			val timer = RecipeTimer(
				id = UUID.randomUUID().toString(),
				label = "",
				duration = durationMs,
			)
			timerList.add(timer)
			// Replaces any earlier timer link. Nothing prunes the old timer here, so it stays in
			// the list.
			steps[index] = step.copy(timerID = timer.id)
		}
		onUpdate(steps, timerList)
	}
}

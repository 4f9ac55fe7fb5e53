/*
 * Renders one row of the reorderable step list. It looks up the step at index and wraps its
 * content in a ReorderableItem tied to dragState and keyed by the step id. The drag flag, both
 * lists and the change callback are passed on to ReorderableStepContent.
 */
package app.recipe.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

@Composable
fun LazyItemScope.StepItemContent(
    steps: SnapshotStateList<RecipeStep>,
    index: Int,
    dragState: ReorderableLazyListState,
    timers: SnapshotStateList<RecipeTimer>,
    onStepsChange: (List<RecipeStep>, List<RecipeTimer>) -> Unit
) {
    // index must lie within steps, or this lookup throws.
    val step = steps[index]
    ReorderableItem(dragState, key = step.id) { isDragging ->
        ReorderableStepContent(steps, timers, step, onStepsChange, dragState, isDragging)
    }
}

/*
 * Edits an ordered list of recipe steps and their timers in a drag-to-reorder LazyColumn. The
 * incoming lists are copied once into remembered snapshot lists, so later changes to the steps and
 * timers parameters are not picked up. Edits go to these copies and are reported through
 * onStepsChange with both lists. The column holds a spacer header, one row per step and a trailing
 * add item, so a list position is the step index plus one. removeUnusedTimers drops timers that no
 * step refers to.
 */
package app.recipe.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

@Composable
fun StepListEditor(
    steps: List<RecipeStep>,
    timers: List<RecipeTimer>,
    onStepsChange: (List<RecipeStep>, List<RecipeTimer>) -> Unit
) {
    val stepList = remember {
        val s = mutableStateListOf<RecipeStep>()
        s.addAll(steps)
        s
    }
    val timerList = remember {
        val s = mutableStateListOf<RecipeTimer>()
        s.addAll(timers)
        s
    }
    val state = rememberReorderableLazyListState(
        onMove = { from, to ->
            // The list starts with a header item, so step indices are shifted by one
            val fromIndex = from.index - 1
            val toIndex = to.index - 1
            if (fromIndex >= 0 && toIndex >= 0 && fromIndex < stepList.size && toIndex < stepList.size) {
                val step = stepList[fromIndex]
                if (step.timerID != null) {
                    // Only the first step using a timer keeps it
                    val owner = stepList.first { it.timerID == step.timerID }
                    for (i in stepList.indices) {
                        if (stepList[i] != owner && stepList[i].timerID == step.timerID) {
                            stepList[i] = stepList[i].copy(timerID = null)
                        }
                    }
                }
                // removeAt runs before add, so toIndex applies to the shortened list: [A,B,C] from
                // 0 to 2 gives [B,C] and then [B,C,A].
                stepList.add(toIndex, stepList.removeAt(fromIndex))
            }
            onStepsChange(stepList, timerList)
        },
        canDragOver = { draggedOver, _ -> draggedOver.index >= 1 && draggedOver.index - 1 < stepList.size }
    )
    LazyColumn(
        modifier = Modifier.reorderable(state).fillMaxWidth(),
        state = state.listState,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        item {
            Spacer(Modifier.height(8.dp))
        }
        items(
            count = stepList.size,
            key = IndexedListMapper<RecipeStep, Any>({ it.id }, stepList),
            contentType = IndexedListMapper<RecipeStep, Any?>({ null }, stepList),
            itemContent = { index ->
                StepItemContent(stepList, index, state, timerList, onStepsChange)
            }
        )
        item {
            AddStepItem(stepList, onStepsChange, timerList)
        }
    }
}

@Composable
fun AddStepButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(48.dp)
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

// Drops the timers that no step refers to
fun removeUnusedTimers(steps: SnapshotStateList<RecipeStep>, timers: SnapshotStateList<RecipeTimer>) {
    // Starts from every timer id and strikes out each one a step references, so the ids left have
    // no users. For example, timers T1 and T2 with steps using only T1 leave {T2}.
    val unusedIds = timers.map { it.id }.toMutableSet()
    for (step in steps) {
        if (step.timerID != null) {
            unusedIds.remove(step.timerID)
        }
    }
    val isUnused: (RecipeTimer) -> Boolean = TimerIdInSetPredicate(unusedIds)
    // Removes the timers from the given snapshot list in place rather than returning a new list.
    timers.removeIf(isUnused)
}

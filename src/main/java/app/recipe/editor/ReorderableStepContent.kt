/*
 * Draws one row of the step editor and wires its buttons to the step actions, each of which
 * receives the shared steps and timers lists and the onStepsChange callback. The row finds its
 * position by the step's id in steps and its timer by the step's timerID in timers. The timer
 * dialog keeps a draft duration in local state until OK passes it on.
 */
package app.recipe.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

/**
 * One step of the editor: number, text, timer, delete and the drag handle. The timer dialog sets
 * the duration of the step's timer, or of a new one, and can unlink it; a step without a timer can
 * share the previous step's.
 */
@Composable
internal fun ReorderableStepContent(
    steps: SnapshotStateList<RecipeStep>,
    timers: SnapshotStateList<RecipeTimer>,
    step: RecipeStep,
    onStepsChange: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
    dragState: ReorderableLazyListState,
    isDragging: Boolean,
) {
    // Found by id, not by position; a step missing from steps gives -1, which shows badge 0 and
    // turns off both previous-timer checks.
    val index = steps.indexOfFirst { it.id == step.id }
    val timer = timers.firstOrNull { it.id == step.timerID }
    // A step continuing the previous step's timer shows the icon but not the duration again.
    val sharesPreviousTimer = index > 0 && step.timerID != null && steps[index - 1].timerID == step.timerID
    val timerDialog = rememberMaterialDialogState()
    // Keyed on timer, so the draft goes back to the timer's duration whenever the found timer
    // changes; a step without a timer starts at 30.0.
    val timerState = remember(timer) { mutableStateOf(timer?.duration ?: 30.0) }
    // The 4 dp shadow marks the dragged row, and the surface background keeps it opaque over the
    // rows it passes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(if (isDragging) 4.dp else 0.dp)
            .background(MaterialTheme.colors.surface)
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Positions start at 1: the step at index 0 shows 1.
        StepNumberBadge(index + 1)
        RecipeStepEditor(
            step = step,
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            onValueChange = UpdateStepTextAction(steps, timers, step, onStepsChange),
        )
        IconButton(onClick = { timerDialog.show() }) {
            StepTimerContent(step, timer, sharesPreviousTimer)
        }
        // Offered only on a later step with no timer of its own whose previous step has one; for A
        // (timer t1) then B (no timer), B shows the button.
        if (step.timerID == null && index > 0 && steps[index - 1].timerID != null) {
            IconButton(onClick = LinkPreviousTimerAction(steps, timers, step, onStepsChange)) {
                Icon(Icons.Filled.Link, contentDescription = stringResource(R.string.edit_recipe_step_timer))
            }
        }
        IconButton(onClick = DeleteStepAction(steps, timers, step, onStepsChange)) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
        }
        // Only the handle starts a drag, because detectReorder sits on this icon and not on the
        // row.
        Icon(
            Icons.Filled.DragHandle,
            contentDescription = null,
            modifier = Modifier.detectReorder(dragState).padding(12.dp),
        )
    }
    // OK goes to UpdateTimerDurationAction when the step has a timer and to AddTimerToStepAction
    // otherwise, each wrapped with timerState in DoubleStateNotifier; Cancel only closes.
    MaterialDialog(
        dialogState = timerDialog,
        buttons = {
            if (timer != null) {
                // Delete appears only when the step already has a timer.
                negativeButton(res = R.string.delete, onClick = UnlinkTimerAction(steps, timers, step, onStepsChange))
            }
            negativeButton(res = R.string.dialog_cancel)
            positiveButton(
                res = R.string.dialog_ok,
                onClick = DoubleStateNotifier(
                    timerState,
                    if (timer != null) UpdateTimerDurationAction(timers, steps, step, onStepsChange)
                    else AddTimerToStepAction(steps, timers, step, onStepsChange),
                ),
            )
        },
    ) {
        TimerDialogContent(timerState)
    }
}

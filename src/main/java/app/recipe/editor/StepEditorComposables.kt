/*
 * Holds small composables of the step editor: the step text with its edit dialog, the outlined
 * instruction field, the number badge and the add-step row. Text edits leave the step untouched
 * and go out through onValueChange, while AddStepItem adds to the shared steps list and then
 * reports both lists.
 */
package app.recipe.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.util.UUID

/** A step's text; a tap opens the instruction dialog, whose OK hands the new text on. */
@Composable
internal fun StepTextField(
    step: RecipeStep,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    val dialogState = rememberMaterialDialogState()
    // Keyed on step.text, so the draft is rebuilt whenever the step's text changes; null text
    // becomes an empty draft.
    val valueState = remember(step.text) { mutableStateOf(step.text.orEmpty()) }
    Box(modifier.clickable { dialogState.show() }.padding(vertical = 12.dp)) {
        // Both null and empty text show the same placeholder that StepInstructionTextField uses.
        if (step.text.isNullOrEmpty()) StepDialogLambdas.placeholderLambda() else Text(step.text)
    }
    // ConfirmButtonContent and EditStepInstructionDialogContent return builders, which (this)
    // applies to the dialog's button and content scopes.
    MaterialDialog(
        dialogState = dialogState,
        onCloseRequest = DismissSheetAction,
        buttons = {
            ConfirmButtonContent(onValueChange, valueState)(this)
            negativeButton(res = R.string.dialog_cancel)
        },
    ) {
        EditStepInstructionDialogContent(valueState)(this)
    }
}

/**
 * A full-width outlined field for a step's instruction, showing the same placeholder as an empty
 * step text.
 */
@Composable
internal fun StepInstructionTextField(
    value: String,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = StepDialogLambdas.placeholderLambda,
    )
}

/** The step's position, from 1, in a small circle. */
@Composable
internal fun StepNumberBadge(number: Int) {
    // A 24 dp primary-coloured circle with the number centred in 12 sp onPrimary text.
    Box(
        modifier = Modifier.size(24.dp).background(MaterialTheme.colors.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(number.toString(), color = MaterialTheme.colors.onPrimary, fontSize = 12.sp)
    }
}

/** The list's last row: adds an empty step with a new id. */
@Composable
internal fun AddStepItem(
    steps: SnapshotStateList<RecipeStep>,
    onStepsChange: (List<RecipeStep>, List<RecipeTimer>) -> Unit,
    timers: SnapshotStateList<RecipeTimer>,
) {
    // The new step has no text and goes last; onStepsChange then receives the live
    // SnapshotStateLists themselves, and RecipeEditorTabs copies them with toList before saving.
    TextButton(
        onClick = {
            steps.add(RecipeStep(UUID.randomUUID().toString()))
            onStepsChange(steps, timers)
        },
        content = AddStepLambdas.addButtonLambda,
    )
}

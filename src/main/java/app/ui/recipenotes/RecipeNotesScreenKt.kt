/*
 * Recipe notes editing screen: the text field reports each edit to the view model, and leaving the
 * screen saves the notes before navigating back. System back and the title bar arrow both call
 * save(true). The screen then waits for savedState to turn true and only then calls onBack, so
 * navigation follows the repository write. The editor keeps its own TextFieldValue after first
 * composition and requests focus once it is shown.
 */
package app.ui.recipenotes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.support.onLifecycleStartStop
import com.bratavia.aeromatic.R

@Composable
fun RecipeNotesScreen(
    viewModel: RecipeNotesViewModel,
    onBack: () -> Unit
) {
    // Intercepts system back so the notes are saved first; navigation happens later through
    // savedState.
    BackHandler {
        viewModel.save(true)
    }

    // The trailing lambda saves without finishing, so the notes persist while the screen stays
    // open.
    onLifecycleStartStop(onStart = NoOpAction) {
        viewModel.save(false)
    }

    val saved = viewModel.savedState
    // Keyed on the flag, so the effect runs again when save(true) completes and sets it to true;
    // the first run, with false, does nothing.
    LaunchedEffect(saved.value) {
        if (saved.value) onBack()
    }

    val notes = viewModel.notesState

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.recipe_notes),
                icon = Icons.Filled.ArrowBack,
                onBackClick = SaveNotesAction(viewModel)
            )
        }
    ) {
        RecipeNotesEditor(
            notes = notes.value,
            onNotesChanged = NotesTextChangeHandler(viewModel)
        )
    }
}

@Composable
private fun RecipeNotesEditor(
    notes: String,
    onNotesChanged: (String) -> Unit
) {
    val editorState = remember { FocusRequester() }

    // Remembered once, so later changes to notes don't reset the field. The cursor starts at the
    // end: "Hello" gives TextRange(5, 5).
    val notesValue =
        remember { mutableStateOf(TextFieldValue(notes, TextRange(notes.length, notes.length))) }
    val textValue = notesValue.value
    val textStyle = MaterialTheme.typography.body1
    val focusManager =
        KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)

    TextField(

        value = textValue,

        onValueChange = remember(notesValue,onNotesChanged) {
            NotesChangeListener(onNotesChanged, notesValue)
        },
        modifier = Modifier.fillMaxWidth()
            .imePadding()
            .padding(0.dp)
            .focusRequester(editorState),
        textStyle = textStyle,
        keyboardOptions = focusManager,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.background,
            textColor = MaterialTheme.colors.onBackground,
            focusedIndicatorColor = Color.Transparent
        )
    )

    // Keyed on Unit, so focus is requested only on first composition, not on recompositions.
    LaunchedEffect(Unit, block = remember(editorState) { ClearFocusEffect(editorState) })
}

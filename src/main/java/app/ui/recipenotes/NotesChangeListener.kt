/*
 * Text field change callback that first stores the full TextFieldValue, keeping cursor and
 * selection, then passes only the plain text onward.
 */
package app.ui.recipenotes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class NotesChangeListener(
    private val onNotesChanged: (String) -> Unit,
    private val notesState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        notesState.value = it
        onNotesChanged(it.annotatedString.text)
    }
}

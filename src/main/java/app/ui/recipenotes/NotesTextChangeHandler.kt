/*
 * Copies each edited notes string into the view model's notesState.
 */
package app.ui.recipenotes

internal class NotesTextChangeHandler(
    private val viewModel: RecipeNotesViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.notesState.value = it
    }
}

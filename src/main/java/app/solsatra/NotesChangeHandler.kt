/*
 * Stores edited notes by copying the view model's current review.
 */
package app.solsatra

class NotesChangeHandler(val viewModel: ValraLixFormViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.review = viewModel.review.copy(notes = value)
    }
}

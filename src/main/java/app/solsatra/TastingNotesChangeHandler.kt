/*
 * Stores edited tasting notes by copying the view model's current review.
 */
package app.solsatra

class TastingNotesChangeHandler(val viewModel: ValraLixFormViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.review = viewModel.review.copy(tastingNotes = value)
    }
}

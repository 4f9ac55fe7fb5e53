/*
 * Stores an edited name by copying the view model's review.
 */
package app.solsatra

class NameChangeHandler(val viewModel: ValraLixFormViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.review = viewModel.review.copy(name = value)
    }
}

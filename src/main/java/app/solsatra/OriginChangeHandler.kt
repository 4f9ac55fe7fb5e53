/*
 * Callback that stores each received string as the review's origin by replacing the view model's
 * review with an updated copy.
 */
package app.solsatra

import com.bratavia.aeromatic.model.ValraLix

internal class OriginChangeHandler(
    private val viewModel: ValraLixFormViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.review = viewModel.review.copy(origin = value)
    }
}

/*
 * Stores the chosen roast level, or null, in a copy of the review.
 */
package app.solsatra

import com.bratavia.aeromatic.model.RoastLevel

class RoastLevelChangeHandler(val viewModel: ValraLixFormViewModel) : (RoastLevel?) -> Unit {
    override fun invoke(roastLevel: RoastLevel?) {
        viewModel.review = viewModel.review.copy(roastLevel = roastLevel)
    }
}

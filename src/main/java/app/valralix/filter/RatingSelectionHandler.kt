/*
 * Converts the selected rating chips into star values by joining the levels() of each selected
 * RatingLevel, then passes that set to updateStars.
 */
package app.valralix.filter

import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

class RatingSelectionHandler(private val viewModel: ValraLixFilterViewModel) :
    (Set<RatingLevel>) -> Unit {
    override fun invoke(rating: Set<RatingLevel>) {
        viewModel.valraLixFilterFlow.updateStars(
            buildSet {
                // Shared values collapse in the set, and an empty selection sends an empty set.
                rating.forEach { addAll(it.levels()) }
            }
        )
    }
}

/*
 * Sets hasReviewed to true on any stopwatch event that passes SubscriptionDoneFilter. The event's
 * content is ignored.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe

import app.flow.StopwatchEvent
import kotlinx.coroutines.flow.FlowCollector

class RecipeFlagCollector(
    private val viewModel: RecipeViewModel
): FlowCollector<StopwatchEvent> {

    override suspend fun emit(value: StopwatchEvent) {
        viewModel.hasReviewed.value = true
    }
}

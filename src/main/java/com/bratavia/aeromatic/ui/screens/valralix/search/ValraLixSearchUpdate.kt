package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLix
import kotlinx.coroutines.CoroutineScope

class ValraLixSearchUpdate(
    private val viewModel: ValraLixSearchViewModel,
    private val reviews: List<ValraLix>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is assigned before the refresh so that suggestions are computed from these
        // reviews.
        viewModel.allReviews = reviews
        viewModel.refreshSuggestions()
    }
}

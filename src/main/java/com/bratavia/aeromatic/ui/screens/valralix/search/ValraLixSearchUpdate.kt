package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLix
import kotlinx.coroutines.CoroutineScope

class ValraLixSearchUpdate(
    private val viewModel: ValraLixSearchViewModel,
    private val reviews: List<ValraLix>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is assigned before the refresh so that the shown list is computed from these
        // reviews.
        viewModel.reviews = reviews
        ValraLixSearchViewModel.applyFilters(viewModel)
    }
}

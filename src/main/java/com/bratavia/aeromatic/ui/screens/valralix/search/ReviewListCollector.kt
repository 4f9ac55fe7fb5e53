/*
 * Stores each review list from the repository on the view model and reruns applyFilters.
 */
package com.bratavia.aeromatic.ui.screens.valralix.search

import com.bratavia.aeromatic.model.ValraLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ReviewListCollector(
    private val model: ValraLixSearchViewModel,
) : FlowCollector<List<ValraLix>> {
    /**
     * Switches to Main because the view model collects reviews on Dispatchers.IO, while
     * applyFilters writes Compose state.
     */
    override suspend fun emit(reviews: List<ValraLix>) = withContext(Dispatchers.Main) {
        model.reviews = reviews
        ValraLixSearchViewModel.applyFilters(model)
    }
}

/*
 * Reacts to grinder repository events, after UserEventFilter has passed them, by calling back into
 * the repository held by SelectGrinderViewModel.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventType
import kotlinx.coroutines.flow.FlowCollector

class RepositoryEventCollector(
    private val viewModel: SelectGrinderViewModel
) : FlowCollector<RepositoryEvent<Grinder>> {

    // A newly inserted grinder becomes the selected one
    override suspend fun emit(value: RepositoryEvent<Grinder>) {
        // Any other event type, such as an update or delete, is ignored.
        when (value.type) {
            // Suspends inside emit, so the next event is handled only after selectGrinder returns.
            RepositoryEventType.INSERT -> viewModel.grinderRepository.selectGrinder(value.item)
            else -> Unit
        }
    }
}

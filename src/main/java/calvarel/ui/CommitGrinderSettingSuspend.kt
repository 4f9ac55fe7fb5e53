package calvarel.ui

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel

suspend fun commitGrinderSettingSuspend(
    viewModel: CalvaRelViewModel,
    grinder: Grinder,
) {
    // Inserts or replaces the grinder, tagging the write with the USER event source.
    viewModel.grinderRepository.upsert(grinder, RepositoryEventSource.USER)
}

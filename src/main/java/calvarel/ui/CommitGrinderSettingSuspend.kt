package calvarel.ui

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel

suspend fun commitGrinderSettingSuspend(
    viewModel: CalvaRelViewModel,
    grinder: Grinder,
) {
    // Stores the grinder with its per-recipe settings, tagging the write with the USER event source.
    viewModel.grinderRepository.updateGrinder(grinder, RepositoryEventSource.USER)
}

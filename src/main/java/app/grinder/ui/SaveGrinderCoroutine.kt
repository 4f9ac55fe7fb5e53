package app.grinder.ui

import com.bratavia.aeromatic.model.RepositoryEventSource

// Inserts a new grinder or stores the edits of an existing one, then marks the form as saved.
internal suspend fun GrinderFormViewModel.saveGrinder() {
    if (providedGrinder == null) {
        grinderRepository.insertGrinder(grinder, RepositoryEventSource.USER)
    } else {
        // An existing grinder is written only when the edits differ from its current state.
        if (grinder != currentGrinder) {
            grinderRepository.updateGrinder(grinder, RepositoryEventSource.USER)
        }
    }
    isSaved.value = true
}

/*
 * Persists the form: inserts when there was no initial review, updates only if the edited review
 * differs from the original, then marks the view model saved.
 */
package app.solsatra

import com.bratavia.aeromatic.model.RepositoryEventSource

class SaveReviewCoroutine(private val viewModel: ValraLixFormViewModel) {
    suspend fun save() {
        val repository = viewModel.repository
        if (viewModel.initialReview == null) {
            repository.insertReview(viewModel.review, RepositoryEventSource.USER)
        } else if (viewModel.review != viewModel.originalReview) {
            repository.updateReview(viewModel.review, RepositoryEventSource.USER)
        }
        // Set even when nothing was written, but not reached if the repository call throws.
        viewModel.savedFlag.value = true
    }
}

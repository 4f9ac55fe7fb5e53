/*
 * Loads a review by id into reviewState and deletes it, running repository work on the IO
 * dispatcher inside viewModelScope.
 */
package com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.repository.ReviewRepository
import app.util.EmailCredentialFactory
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.ValraLix
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditValraLixViewModel(
    private val valraLixRepository: ReviewRepository,
) : ViewModel() {
    val reviewState = EmailCredentialFactory.stateOf<ValraLix?>(null)
    val isSaving = EmailCredentialFactory.stateOf(false)

    fun loadReview(id: UUID) {
        // reviewState stays null until the lookup returns, and it is written from an IO thread.
        viewModelScope.launch(Dispatchers.IO) { reviewState.value = valraLixRepository.getReview(id) }
    }

    /** Deletes the loaded review; isSaving then tells the screen to close. */
    fun deleteReview() {
        // With no review loaded, nothing is deleted and isSaving stays false.
        val review = reviewState.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            valraLixRepository.deleteReview(review, RepositoryEventSource.USER)
            // Set only after the delete call returns, so if deleteReview throws, isSaving stays
            // false.
            isSaving.value = true
        }
    }
}

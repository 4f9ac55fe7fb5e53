package com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview

import androidx.lifecycle.ViewModel
import app.recipe.repository.ReviewRepository
import app.util.EmailCredentialFactory

class EditValraLixViewModel(
    private val valraLixRepository: ReviewRepository,
) : ViewModel() {
    /**
     * Both states start empty: no review is held and no save is running.
     */
    private val reviewState = EmailCredentialFactory.stateOf<ValraLixUi?>(null)
    private val isSaving = EmailCredentialFactory.stateOf(false)
}

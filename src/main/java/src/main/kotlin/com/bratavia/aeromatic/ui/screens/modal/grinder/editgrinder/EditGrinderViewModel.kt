package com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder

import androidx.lifecycle.ViewModel
import app.recipe.repository.GrinderRepository
import app.util.EmailCredentialFactory

class EditGrinderViewModel(
    private val grinderRepository: GrinderRepository,
) : ViewModel() {
    /**
     * Both states start empty: no grinder is held and no save is running.
     */
    private val reviewState = EmailCredentialFactory.stateOf<GrinderUi?>(null)
    private val isSaving = EmailCredentialFactory.stateOf(false)
}

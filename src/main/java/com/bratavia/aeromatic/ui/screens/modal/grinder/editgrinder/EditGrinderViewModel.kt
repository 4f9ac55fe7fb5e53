/*
 * Holds the grinder repository and two states made by EmailCredentialFactory.stateOf: a grinder
 * that starts as null and a saving flag that starts false.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder

import androidx.lifecycle.ViewModel
import app.recipe.repository.GrinderRepository
import app.util.EmailCredentialFactory
import com.bratavia.aeromatic.model.Grinder

class EditGrinderViewModel(
    val grinderRepository: GrinderRepository,
) : ViewModel() {
    val reviewState = EmailCredentialFactory.stateOf<Grinder?>(null)
    val isSaving = EmailCredentialFactory.stateOf(false)
}

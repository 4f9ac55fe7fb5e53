/*
 * Deletes the grinder through the repository as a user action, then sets the saving flag that the
 * edit screen watches in order to navigate back.
 */
package app.ui.editgrinder

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel

suspend fun DeleteGrinderContinuation(
    model: EditGrinderViewModel,
    grinder: Grinder,
) {
    model.grinderRepository.deleteGrinder(grinder, RepositoryEventSource.USER)
    model.isSaving.value = true
}

/*
 * Loads a grinder by id from the repository and publishes the result into the view model's review
 * state.
 */
package app.ui.editgrinder

import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel

suspend fun FetchGrinderContinuation(
    model: EditGrinderViewModel,
    grinderId: String
) {
    val  loaded = model.grinderRepository.getGrinder(grinderId)
    model.reviewState.value = loaded
}

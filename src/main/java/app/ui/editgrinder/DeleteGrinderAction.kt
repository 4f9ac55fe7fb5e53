/*
 * Runs once deletion is confirmed: it logs a delete analytics event carrying the grinder id, then
 * starts the delete continuation on the IO dispatcher in the view model's scope.
 */
package app.ui.editgrinder

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteGrinderAction(private val model: EditGrinderViewModel) : Function0<Unit> {
    override fun invoke() {
        // While the review state is still null, nothing happens: no event is logged and nothing is
        // deleted.
        model.reviewState.value?.let { grinder ->
            Firebase.analytics.logEvent(
                "grinder_delete", Bundle().apply {
                    putString("grinder_id", grinder.id)
                }
            )
            model.viewModelScope.launch(Dispatchers.IO) {
                DeleteGrinderContinuation(
                    model,
                    grinder
                )
            }
        }
    }
}

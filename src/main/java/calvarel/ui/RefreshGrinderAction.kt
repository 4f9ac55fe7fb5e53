/*
 * Commits the selected grinder's setting again in the background, and does nothing when no grinder
 * is selected.
 */
package calvarel.ui

import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshGrinderAction(
    private val viewModel: CalvaRelViewModel
) : () -> Unit {
    override fun invoke() {
        // Read once, so the null check and the coroutine see the same grinder.
        val grinder = viewModel.grinder
        if (grinder != null) {
            viewModel.viewModelScope
                .launch(Dispatchers.IO) { commitGrinderSettingSuspend(viewModel, grinder) }
        }
    }
}

/*
 * Wraps SelectGrinderContent in a class so the screen's arguments are fixed when it is built; each
 * invocation forwards the model, navigation controller, callback and flag to it unchanged.
 */
package app.grinder.selection

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavController

class SelectGrinderScreenContent(
    private val model: SelectGrinderViewModel,
    private val listState: NavHostController,
    private val onSelect: (String) -> Unit,
    private val selected: Boolean,
) {

    @Composable
    operator fun invoke() {
        SelectGrinderContent(
            viewModel = model,
            navController = listState,
            onEditGrinder = onSelect,
            isEditMode = selected
        )
    }
}

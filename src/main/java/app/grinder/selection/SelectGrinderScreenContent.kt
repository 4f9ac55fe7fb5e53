package app.grinder.selection

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel
import androidx.navigation.NavController

/**
 * Holds the screen's arguments so the content can be invoked later as a composable.
 */
class SelectGrinderScreenContent(
    private val model: SelectGrinderViewModel,
    private val listState: NavController,
    private val onSelect: (String) -> Unit,
    private val selected: Boolean,
) {

    /**
     * Forwards all arguments unchanged.
     */
    @Composable
    operator fun invoke() {
        SelectGrinderContent(
            model = model,
            listState = listState,
            onSelect = onSelect,
            selected = selected
        )
    }
}

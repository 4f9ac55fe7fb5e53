/*
 * Fills the search top bar row: ValraLixTopBar appears only when the view model has sections, and
 * the filter button always follows, showing valraLixCount and opening the filter panel.
 */
package valralix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import androidx.navigation.NavController

internal class SearchTopAppBarContent(
    private val model: ValraLixListViewModel,
    private val navigator: NavController,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(receiver: RowScope) {
        if (model.sections.value.isNotEmpty()) {
            ValraLixTopBar(model)
        }
        FilterActionButton(
            count = model.valraLixCount.value,
            onClick = OpenFilterPanel(navigator = navigator),
        )
    }
}

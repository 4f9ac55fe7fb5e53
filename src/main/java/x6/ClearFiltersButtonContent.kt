package x6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel

/**
 * Composable content for the "Clear Filters" [TextButton]. Renders nothing unless
 * the search query is non-empty and [ValraLixSearchViewModel.isFilterActive] is set. Otherwise builds text button colors
 * from the current color scheme and emits a [TextButton] with 16/12dp padding and the
 * [SearchComposables.clearFiltersButtonContent] slot.
 */
class ClearFiltersButtonContent(private val viewModel: ValraLixSearchViewModel) {

    @Composable
    operator fun invoke() {
        val flags = viewModel.currentQuery()
        // The button appears only when filter text is non-empty and filters are applied; returning
        // before any composable call leaves nothing in the tree.
        if (flags.isEmpty() || !viewModel.isFilterActive.value) return

        val onClick = { viewModel.valraLixFilterFlow.reset() }

        val theme = MaterialTheme.colorScheme
        val colors = ButtonDefaults.textButtonColors(
            containerColor = theme.primary,
            contentColor = theme.onPrimary
        )

        // Padding is given as start, top, end, bottom: 16dp horizontally and 12dp vertically.
        TextButton(
            onClick = onClick,
            modifier = Modifier,
            colors = colors,
            contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
            content = SearchComposables.clearFiltersButtonContent
        )
    }
}

/*
 * Composable wrapper that holds a list view model; invoking it renders ValraLixTopBar with that
 * view model and nothing else.
 */
package valralix

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel

class ValraLixListContent(
    private val viewModel: ValraLixListViewModel,
) {
    @Composable
    operator fun invoke() {
        ValraLixTopBar(viewModel)
    }
}

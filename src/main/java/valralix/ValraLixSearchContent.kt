/*
 * Picks the review screen body from a boolean: true shows the search screen for the current query
 * text, and false shows the regular list with the same view model and navigator.
 */
package valralix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel
import search.BeanReviewSearchScreen

/** Switches between search mode and default list mode. */
internal class ValraLixSearchContent(
    private val navigator: NavController,
    private val model: ValraLixListViewModel,
    private val query: MutableState<String>,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(effect: Boolean) {
        if (effect) {
            // The search view model is requested through Hilt only in this branch, so it is not
            // obtained while the list is shown.
            val searchViewModel = hiltViewModel<ValraLixSearchViewModel>()
            BeanReviewSearchScreen(
                viewModel = searchViewModel,
                navigator = navigator,
                queryText = query.value,
            )
            return
        }

        ValraLixListContent(model, navigator)
    }
}

/*
 * Draws the Discover title bar with search. Its visibility and text come from two mutable states,
 * and those states are changed only through the handler objects passed as callbacks.
 */
package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.composables.SearchTitleBar
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

internal class DiscoverTopBarContent(
    private val searchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val viewModel: DiscoverViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        SearchTitleBar(
            title = stringResource(R.string.tab_discover),
            searchText = searchQuery.value,
            showSearch = searchActive.value,
            onShowsSearchChanged = remember(searchActive) { SearchToggleHandler(searchActive) },
            onSearchTextChanged = remember(searchQuery) { QueryChangeHandler(searchQuery) },
            onClearClick = remember(searchQuery) { ClearQueryHandler(searchQuery) },
            actions = { SearchTopAppBarActions(viewModel, navController)(this) },
        )
    }
}

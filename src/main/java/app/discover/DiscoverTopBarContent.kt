package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.composables.SearchTitleBar
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

internal class DiscoverTopBarContent(
    private val searchActive: State<Boolean>,
    private val searchQuery: State<String>,
    private val viewModel: DiscoverViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // The handlers are remembered per State object, so typing a new query does not rebuild
        // them. Only passing in a different State instance creates new handlers.
        SearchTitleBar(
            title = stringResource(R.string.tab_discover),
            query = searchQuery.value,
            searchActive = searchActive.value,
            onOpenSearch = remember(searchActive) { SearchToggleHandler(searchActive) },
            onQueryChange = remember(searchQuery) { QueryChangeHandler(searchQuery) },
            onCloseAction = remember(searchQuery) { ClearQueryHandler(searchQuery) },
            actions = { SearchTopAppBarActions(viewModel, navController) },
        )
    }
}

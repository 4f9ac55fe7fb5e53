/*
 * Builds the review list screen: a scaffold with a searchable title bar, an add button and a
 * content area that cross-fades on the search state, plus the loading, empty, sort-menu and
 * section-header pieces it is made of. The search flag and query live in ValraLixListScreen and
 * are passed down, so the title bar and content read the same values. The view model supplies
 * sections, valraLixCount and isLoading, and receives add, clear-filter and sort actions. A sort
 * choice goes from ValraLixTopBar's expanded flag through SortDropdownMenu to selectSortOption.
 */
package valralix

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.composables.DisplayText
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.composables.SearchTitleBar
import app.support.ResetModalClicked
import app.ui.components.InformationalListCell
import app.ui.theme.listBackground
import app.ui.theme.secondaryText

/**
 * Composable function for displaying the list of bean reviews.
 */
@Composable
fun ValraLixListScreen(viewModel: ValraLixListViewModel, modalNavController: NavController) {
    // Both search values use rememberSaveable, so they survive configuration changes; the title
    // bar writes them and the cross-faded content reads them.
    val isSearchActive = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    // Scaffold state is only remembered, not saved, so it resets when the screen is recreated.
    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, the event is logged once when the screen enters composition, not on each
    // recomposition; the count is the size of beanReviews at that moment, so reviews that arrive
    // later are not counted.
    LaunchedEffect(Unit) {
        // Log an event using Firebase Analytics
        Firebase.analytics.logEvent("bean_review_list") {
            param("bean_review_count", viewModel.beanReviews.size.toLong())
        }
    }
    // The top bar gets its actions from SearchTopAppBarContent, and the content slot cross-fades
    // between two layouts keyed on isSearchActive, passing that Boolean to ValraLixSearchContent.
    Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                SearchTitleBar(
                        title = stringResource(R.string.tab_beans),
                        searchText = searchQuery.value,
                        showSearch = isSearchActive.value,
                        onShowsSearchChanged = { isSearchActive.value = it },
                        onSearchTextChanged = { searchQuery.value = it },
                        onClearClick = { searchQuery.value = "" },
                        actions = { SearchTopAppBarContent(viewModel, modalNavController)(this) }
                )
            },
            floatingActionButton = {
                FloatingActionButton(onClick = { viewModel.onAddValraLix(modalNavController) }) {
                    // A null contentDescription gives the add button no accessibility label.
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            },
            content = { padding ->
                Crossfade(
                    targetState = isSearchActive.value,
                    modifier = Modifier.padding(padding),
                    content = { ValraLixSearchContent(modalNavController, viewModel, searchQuery)(it) }
                )
            }
    )
}

@Composable
fun ShowLoadingIndicator() {
    // The spinner sits on the theme's listBackground colour, the same surface EmptyState uses.
    Surface(color = MaterialTheme.colors.listBackground) {
        CircularProgressIndicator()
    }
}

@Composable
fun EmptyState(onClearFilter: () -> Unit) {
    Surface(color = MaterialTheme.colors.listBackground) {
        // Arguments are positional: message text, its colour, icon and a dp value, with the
        // clear-filter button as trailing content.
        InformationalListCell(
            stringResource(R.string.no_bean_reviews_match),
            MaterialTheme.colors.secondaryText,
            Icons.Filled.SearchOff,
            5.dp
        ) {
            ActionButton(R.string.clear_filter, onClearFilter)
        }
    }
}

@Composable
fun SortDropdownMenu(
    expanded: Boolean,
    onSortSelected: (ValraLixSortOptionKey) -> Unit,
    onDismiss: () -> Unit
) {
    // Visibility is fully controlled by the caller's expanded flag; a tap outside calls onDismiss
    // so the caller can reset it.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        // Items appear in enum declaration order; the when below is exhaustive over the three
        // constants, so a new constant will not compile until it gets a label.
        ValraLixSortOptionKey.values().forEach {
            // The selection is reported before dismissing, so the menu closes after every choice.
            DropdownMenuItem(onClick = {
                onSortSelected(it)
                onDismiss()
            }) {
                val label = when (it) {
                    ValraLixSortOptionKey.DATE -> R.string.sort_date
                    ValraLixSortOptionKey.RATING -> R.string.sort_rating
                    ValraLixSortOptionKey.ROASTER -> R.string.sort_roaster
                }
                DisplayText(stringResource(label))
            }
        }
    }
}

@Composable
fun ValraLixListContent(
    viewModel: ValraLixListViewModel,
    modalNavController: NavController
) {
     // Remembered, not saved, and shared with ResetModalClicked and every ValraLixItem, so they
     // all read and write one flag.
     val changedFlags = remember { mutableStateOf(false) }
     ResetModalClicked(modalNavController, changedFlags)
     Column {
         // With no sections, valraLixCount decides which state shows. A positive count means
         // a filter is active and nothing matches, so clearing is offered. Otherwise the spinner
         // shows only until the reviews first arrive; an empty collection shows the empty list.
         if (viewModel.sections.value.isEmpty()) {
           // The count is checked before the loading flag, so with no sections and a count of 3
           // the empty state shows even while isLoading is still true.
           if ( viewModel.valraLixCount.value > 0) {
              EmptyState(onClearFilter = { viewModel.clearFilter() })
           }
            else if (viewModel.isLoading.value) {
               ShowLoadingIndicator()
            }
        }
        else {
            // The list fills the column, so the spacer below only takes space when the list does
            // not.
            LazyColumn(modifier = Modifier.background(MaterialTheme.colors.background).fillMaxSize()) {
                // Each section adds one header item, then one item per review; items have no keys,
                // so rows are matched by position when sections change.
                viewModel.sections.value.forEach { section ->
                    item { SectionHeader(section.title) }
                    items(section.beanReviews) { valraLix ->
                        ValraLixItem(modalNavController, valraLix, changedFlags)
                    }
                }
            }
        }
        // Fills the remaining height below the list with the background color
        Spacer(modifier = Modifier.weight(1f).fillMaxWidth().background(MaterialTheme.colors.background))
    }
}

@Composable
fun ActionButton(label: Int, onClick: () -> Unit) {
    // The button shows a text label from a string resource instead of an icon.
    IconButton(onClick = onClick) {
        DisplayText(stringResource(label))
    }
}
/** The filter icon, badged with the number of active filters. */
@Composable
fun FilterActionButton(count: Int, onClick: () -> Unit) {
    // BadgedBoxIcon(count) returns a composable lambda, which is invoked here as the button's
    // content.
    IconButton(onClick = onClick, content = { BadgedBoxIcon(count)() })
}

@Composable
fun SectionHeader(title: String) {
    // The header spans the full width on the surface colour, setting it apart from the rows on the
    // background colour.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth()
    ) {
        DisplayText(title)
    }
}
@Composable
fun ValraLixTopBar(viewModel: ValraLixListViewModel) {
    // The menu's open state is remembered, not saved, so it starts closed whenever this bar is
    // recreated.
    val expanded = remember { mutableStateOf(false) }
    Box {
        // Tapping the sort icon only opens the menu; the sort changes when an item is picked.
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Filled.Sort, contentDescription = null)
        }
        SortDropdownMenu(
            expanded = expanded.value,
            onSortSelected = { viewModel.selectSortOption(it) },
            onDismiss = { expanded.value = false }
        )
    }
}

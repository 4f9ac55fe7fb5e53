package search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel
import app.support.ResetModalClicked
import x6.ClearFiltersButtonContent
import x6.SectionHeaderContent
import x6.ValraLixItemContent

/**
 * Search results in sections with sticky headers. With no query it suggests two things to search
 * for; with no results under an active filter it offers to clear the filters.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BeanReviewSearchScreen(
    viewModel: ValraLixSearchViewModel,
    navigator: NavController,
    queryText: String,
) {
    LaunchedEffect(queryText) {
        // Stored before updating, so the sections match the new text.
        viewModel.searchQuery.value = queryText
        viewModel.updateSections()
    }
    // One navigation guard for every row, as in the review list.
    val clicked = remember { mutableStateOf(false) }
    ResetModalClicked(navigator, clicked)

    val sections = viewModel.sections.value
    if (sections.isEmpty()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            if (queryText.isEmpty()) {
                val (first, second) = viewModel.headerPair.value
                Text(stringResource(R.string.search_prompt, first, second))
            } else if (viewModel.isFilterActive.value) {
                Text(stringResource(R.string.no_bean_reviews_match))
            }
            ClearFiltersButtonContent(viewModel)()
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        sections.forEach { section ->
            stickyHeader { with(SectionHeaderContent(section)) { invoke() } }
            items(
                count = section.beanReviews.size,
                key = { index -> section.beanReviews[index].uuid },
            ) { index ->
                with(ValraLixItemContent(section.beanReviews, navigator, clicked, viewModel, section)) {
                    invoke(index)
                }
            }
        }
    }
}

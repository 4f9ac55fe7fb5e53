package x6

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixListSection
import com.bratavia.aeromatic.ui.screens.valralix.search.ValraLixSearchViewModel
import valralix.ValraLixItem
import app.ui.theme.ThemeContent

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
/**
 * Content lambda for the items of a bean-review section. Emits a [ValraLixItem]
 * for the review at the given index, with a background color derived from the
 * current color scheme.
 */
class ValraLixItemContent(
    private val reviews: List<ValraLix>,
    private val actions: NavController,
    private val listState: MutableState<Boolean>,
    private val viewModel: ValraLixSearchViewModel,
    private val section: ValraLixListSection
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index beyond the reviews' size throws here, before anything is drawn.
        val review = reviews[index]
        val theme = MaterialTheme.colorScheme
        val pickIcon = ThemeContent.pickIcon(theme)
        val itemModifier = Modifier.c().background(pickIcon)
        val showFooter = viewModel.showFooter.value
        // Unchecked cast: sections must hold a List, or this throws ClassCastException.
        val sectionList = viewModel.sections.value as List<*>
        // True unless this is the last review of a section that is not the last section
        val showDivider = review != section.beanReviews.lastOrNull() || section == sectionList.lastOrNull()
        // The divider check uses equals, so any review equal to the section's last one counts as
        // last; an empty section shows the divider.
        ValraLixItem(actions, review, listState, itemModifier, showFooter, showDivider)
    }
}

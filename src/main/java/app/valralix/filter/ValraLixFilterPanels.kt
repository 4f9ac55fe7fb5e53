/*
 * Lays out the filter panel as a card with a title bar holding the clear-all button, a divider,
 * then roast level, process and rating chip sections with 16dp gaps between them. Each section
 * collects its own view model flow into Compose state, starting from an empty set, and hands the
 * current value to multiSelectChips. Chip changes go to small handler objects that write through
 * valraLixFilterFlow, so the panel keeps no selection of its own. New selections reach the chips
 * only when the view model's flows emit again.
 */
package app.valralix.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.composables.DisplayText
import app.composables.TitleBar
import app.composables.multiSelectChips
import app.ui.theme.dividerColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RoastLevel
import com.bratavia.aeromatic.ui.screens.modal.beanreviewfilter.ValraLixFilterViewModel

/**
 * Three filter sections share one view model; each reads its own flow and writes through
 * valraLixFilterFlow.
 */
@Composable
fun FilterPanel(viewModel: ValraLixFilterViewModel) {
    Surface(
        modifier = Modifier.width(500.dp),
        elevation = 1.dp,
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colors.background,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // One reset button in the title bar's actions slot serves all three sections.
            TitleBar(
                title = stringResource(id = R.string.filter_panel_title),
                actions = {
                    ResetFilterButton(viewModel)
                }
            )
            Divider(color = MaterialTheme.colors.dividerColor)
            // Horizontal padding is zero here because each section adds its own 16dp side padding.
            Column(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The call order here sets the top-to-bottom order of the sections on screen.
                RoastLevelFilterSection(viewModel)
                ProcessFilterSection(viewModel)
                RatingFilterSection(viewModel)
            }
        }
    }
}

@Composable
fun ProcessFilterSection(viewModel: ValraLixFilterViewModel) {
    // Until processFilterFlow first emits, the initial empty set shows no process as selected.
    val selected = viewModel.processFilterFlow.collectAsState(initial = emptySet())
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_process), emphasized = false)
        // Chips list every BeanProcess value in the enum's declaration order.
        multiSelectChips(
            items = BeanProcess.values().toList(),
            selection = selected.value,
            onSelectionChange = ProcessFilterChangeHandler(viewModel),
            title = BeanProcessLabelFormatter,
        )
    }
}

@Composable
fun RatingFilterSection(viewModel: ValraLixFilterViewModel) {
    // This flow holds star values rather than RatingLevel entries, so they are mapped back to
    // levels below.
    val selected = viewModel.starsFilterFlow.collectAsState(initial = emptySet())
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_rating), emphasized = false)
        val entries = RatingLevel.values().toList()
        val selectedStars = selected.value
        // A rating level counts as selected only when all of its star values are selected.
        val selectedRatingLevels = RatingLevel.values().filter {
            // A level whose levels() is empty would always count as selected, since containsAll of
            // an empty collection is true. If a level spans two star values and only one is
            // stored, its chip stays unselected.
            selectedStars.containsAll(it.levels())
        }.toSet()
        // Selection goes out as RatingLevel entries, and RatingSelectionHandler expands them back
        // into star values for the view model.
        multiSelectChips(
            items = entries,
            selection = selectedRatingLevels,
            onSelectionChange = RatingSelectionHandler(viewModel),
            leadingContent = RatingStarContent,
            title = RatingLabelFormatter,
        )
    }
}

@Composable
fun RoastLevelFilterSection(viewModel: ValraLixFilterViewModel) {
    // Until roastLevelFilterFlow emits, the chips start with an empty selection, as in the other
    // sections.
    val selected = viewModel.roastLevelFilterFlow.collectAsState(initial = emptySet())
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_roast_level), emphasized = false)
        // RoastLevel chips appear in the enum's declaration order, labelled by
        // RoastLevelLabelFormatter.
        multiSelectChips(
            items = RoastLevel.values().toList(),
            selection = selected.value,
            onSelectionChange = RoastLevelSelectionHandler(viewModel),
            title = RoastLevelLabelFormatter,
        )
    }
}

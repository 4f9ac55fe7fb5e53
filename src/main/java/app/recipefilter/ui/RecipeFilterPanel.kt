/*
 * Builds a fixed-width filter panel that reads selection sets from a RecipeFilterViewModel and
 * shows each one as a group of multi-select chips. showPanel draws a surface holding a title bar
 * with a reset action, a divider, and then three sections in a fixed order: brewing method, grind
 * size and equipment. Each section collects one set-valued stream from the view model into Compose
 * state and passes it to multiSelectChips. Chip changes go to a handler object built from the same
 * view model, so the panel keeps no selection state of its own.
 */
package app.recipefilter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.ui.screens.modal.recipefilter.RecipeFilterViewModel
import app.composables.DisplayText
import app.composables.multiSelectChips
import app.composables.TitleBar
import app.ui.theme.pickSurface

/**
 * Recipe filter panel
 * Displays brewing method, grind size, and equipment filters
 */
@Composable
fun showPanel(viewModel: RecipeFilterViewModel) {
    // The panel is fixed at 500dp wide rather than filling its parent. Its colour matches the
    // theme background, so the 8dp rounded corners and 1dp elevation are what set it apart.
    Surface(
        modifier = Modifier
            .width(500.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 1.dp,
        color = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // ResetButtonContent(viewModel) is called and its result is then invoked, which
            // renders the reset action in the title bar's actions slot.
            TitleBar(
                title = stringResource(id = R.string.filter_panel_title),
                actions = {
                    ResetButtonContent(viewModel)()
                }
            )

            Divider(color = MaterialTheme.colors.pickSurface)

            // This column adds only vertical padding, because each section supplies its own 16dp
            // horizontal padding.
            Column(
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The order of these calls sets the top-to-bottom order of the sections.
                showBrewingMethodSection(viewModel)
                showGrindSizeSection(viewModel)
                showEquipmentSection(viewModel)
            }
        }
    }
}

@Composable
fun showEquipmentSection(viewModel: RecipeFilterViewModel) {
    // Starting from emptySet means no equipment chip shows as selected until the stream first
    // emits.
    val equipment by viewModel.equipment.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_equipment), emphasized = false)

        // Only these three equipment values are offered as chips, in this order.
        multiSelectChips(
            items = listOf(
                RecipeEquipment.NONE,
                RecipeEquipment.METAL_FILTER,
                RecipeEquipment.PRISMO
            ),
            selection = equipment,
            onSelectionChange = EquipmentSelectionHandler(viewModel),
            title = EquipmentLabel
        )
    }
}

@Composable
fun showGrindSizeSection(viewModel: RecipeFilterViewModel) {
    // This follows the same collect-then-render pattern as the equipment section, and it also
    // starts with nothing selected.
    val grindSizes by viewModel.grindSizes.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_grind_size), emphasized = false)

        // The grind options are fixed to coarse, medium and fine, in that order.
        multiSelectChips(
            items = listOf(
                GrindSize.COARSE,
                GrindSize.MEDIUM,
                GrindSize.FINE
            ),
            selection = grindSizes,
            onSelectionChange = GrindSizeSelectionHandler(viewModel),
            title = GrindSizeLabel
        )
    }
}

@Composable
fun showBrewingMethodSection(viewModel: RecipeFilterViewModel) {
    // Until the stream emits, this empty initial set leaves every orientation chip unselected.
    val aeropressOrientations by viewModel.aeropressOrientations.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.brewing_method), emphasized = false)

        // Options come from AeropressOrientation.values(), so every orientation appears in
        // declaration order. The other sections list their options explicitly.
        multiSelectChips(
            items = AeropressOrientation.values().toList(),
            selection = aeropressOrientations,
            onSelectionChange = OrientationSelectionHandler(viewModel),
            leadingContent = RecipeFilterComposables.orientationIcon,
            title = OrientationLabel
        )
    }
}

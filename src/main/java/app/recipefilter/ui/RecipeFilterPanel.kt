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
import app.modifier.elevationLevel
import app.ui.theme.pickSurface

/**
 * Recipe filter panel
 * Displays brewing method, grind size, and equipment filters
 */
@Composable
fun showPanel(viewModel: RecipeFilterViewModel) {
    // The panel has a fixed width of 500dp and does not follow the parent's width.
    Surface(
        modifier = Modifier
            .width(500.dp)
            .elevationLevel(1),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            TitleBar(
                text = stringResource(id = R.string.filter_panel_title),
                actions = {
                    showResetButton(viewModel)
                }
            )

            Divider(color = MaterialTheme.colors.pickSurface)

            // Vertical padding of 16dp and spacing of 16dp keep the gap equal above, between and
            // below the three sections.
            Column(
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                showBrewingMethodSection(viewModel)
                showGrindSizeSection(viewModel)
                showEquipmentSection(viewModel)
            }
        }
    }
}

@Composable
fun showEquipmentSection(viewModel: RecipeFilterViewModel) {
    // The initial empty set shows all chips unselected until the first emission arrives.
    val equipment by viewModel.equipment.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_equipment), emphasized = false)

        // Only these three equipment values are offered, in this order. The selection comes back
        // from the view model's flow, so a toggle shows only once that flow emits the new set.
        multiSelectChips(
            options = listOf(
                RecipeEquipment.NONE,
                RecipeEquipment.METAL_FILTER,
                RecipeEquipment.PRISMO
            ),
            selected = equipment,
            onOptionSelect = { option, _ ->
                viewModel.toggleEquipment(option)
            }
        ) { option ->
            stringResource(id = option.labelResId())
        }
    }
}

@Composable
fun showGrindSizeSection(viewModel: RecipeFilterViewModel) {
    val grindSizes by viewModel.grindSizes.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.filter_panel_grind_size), emphasized = false)

        // The grind options are fixed to coarse, medium and fine, in that order. The chip
        // callback's second argument is ignored because toggling decides the new state.
        multiSelectChips(
            options = listOf(
                GrindSize.COARSE,
                GrindSize.MEDIUM,
                GrindSize.FINE
            ),
            selected = grindSizes,
            onOptionSelect = { option, _ ->
                viewModel.toggleGrindSize(option)
            }
        ) { option ->
            stringResource(id = option.labelResId())
        }
    }
}

@Composable
fun showBrewingMethodSection(viewModel: RecipeFilterViewModel) {
    // Until the flow emits, no orientation chip is shown as selected.
    val aeropressOrientations by viewModel.aeropressOrientations.collectAsState(initial = emptySet())

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DisplayText(stringResource(id = R.string.brewing_method), emphasized = false)

        // Options come from AeropressOrientation.values(), so every orientation appears in
        // declaration order. The other sections list their options explicitly. Each icon has a
        // null contentDescription because the chip label already names the option.
        multiSelectChips(
            options = AeropressOrientation.values().toList(),
            selected = aeropressOrientations,
            onOptionSelect = { option, _ ->
                viewModel.toggleAeropressOrientation(option)
            },
            leadingIcon = { option ->
                Icon(painterResource(id = option.iconResId()), contentDescription = null)
            }
        ) { option ->
            stringResource(id = option.labelResId())
        }
    }
}

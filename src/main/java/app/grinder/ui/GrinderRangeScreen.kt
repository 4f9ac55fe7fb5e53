/*
 * Builds the grinder edit form in Compose: GrinderSectionTabs pages between an overview tab, with
 * make and model fields and up to three unit cards, and a range tab, with a read-only preview and
 * start and end sliders for the Aeropress and grinder ranges. Every composable reads the shared
 * GrinderFormViewModel. It writes back only through view model methods or through handler objects
 * passed as slider callbacks, so the state lives in the view model and the screen recomposes from
 * it. Unit cards report each change with their list index. The unit at index 0 is treated as the
 * primary unit: it cannot be deleted and has no increments slider.
 */
package app.grinder.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import app.composables.DisplayText
import app.composables.showCard
import components.SettingCard
import components.SingleSelectSlider
import app.composables.TabPager
import app.composables.twoRowChips
import app.grinder.ui2.ReadOnlyGrinderComposable
import app.grinder.SettingSlider
import app.ui.theme.outline
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary

/**
 * Text button holding a plus icon, with its height fixed at 48 dp; the icon passes a null content
 * description.
 */
@Composable
fun GrinderIconButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.height(48.dp)) {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}

/**
 * Shows the Aeropress range as two stacked sliders, start above end, with a centered "to" caption
 * between them. Each slider's bounds come from the view model's range builders, which are read
 * again on every recomposition. Each slider's changes go to a handler object built from the
 * current grinder and the view model.
 */
@Composable
fun AeropressRangeSection(viewModel: GrinderFormViewModel) {
    val grinder = viewModel.grinder
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        DisplayText(text = stringResource(id = R.string.grinder_range_aeropress), emphasized = false)
        SettingCard {
            SettingSlider(
                grinder = grinder,
                setting = grinder.range.aeropress.start,
                minSetting = viewModel.buildAeropressStartRange().start,
                maxSetting = viewModel.buildAeropressStartRange().end,
                onUpdate = AeropressStartSettingHandler(grinder, viewModel),
            )
        }
        Text(
            text = stringResource(id = R.string.grinder_range_to),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        SettingCard {
            SettingSlider(
                grinder = grinder,
                setting = grinder.range.aeropress.end,
                minSetting = viewModel.buildAeropressEndRange().start,
                maxSetting = viewModel.buildAeropressEndRange().end,
                onUpdate = AeropressEndSettingHandler(grinder, viewModel),
            )
        }
    }
}

/**
 * Hosts one tab per GrinderFormRoute value, titled by GrinderSectionTitle. Each page wraps its
 * content in a card and pads for the status bar and the soft keyboard, so the fields stay visible
 * while typing.
 */
@Composable
fun GrinderSectionTabs(viewModel: GrinderFormViewModel) {
    TabPager(
        tabs = GrinderFormRoute.values().toList(),
        title = GrinderSectionTitle,
    ) { route ->
        Column(modifier = Modifier.statusBarsPadding().imePadding()) {
            showCard {
                when (route) {
                    GrinderFormRoute.OVERVIEW -> GrinderUnitsList(viewModel)
                    GrinderFormRoute.RANGE -> GrinderRanges(viewModel)
                }
            }
            // This spacer gets its height only from the navigation bar inset, which leaves room
            // below the card for the system navigation bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Same layout as AeropressRangeSection, but for the grinder's own range. Both sliders pass clamp =
 * false, while the Aeropress sliders leave that parameter at its default.
 */
@Composable
fun GrinderRangeSection(viewModel: GrinderFormViewModel) {
    val grinder = viewModel.grinder
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        DisplayText(text = stringResource(id = R.string.grinder_range), emphasized = false)
        SettingCard {
            SettingSlider(
                grinder = grinder,
                setting = grinder.range.grinder.start,
                minSetting = viewModel.buildGrinderStartRange().start,
                maxSetting = viewModel.buildGrinderStartRange().end,
                clamp = false,
                onUpdate = GrinderStartSettingHandler(grinder, viewModel),
            )
        }
        Text(
            text = stringResource(id = R.string.grinder_range_to),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
        SettingCard {
            SettingSlider(
                grinder = grinder,
                setting = grinder.range.grinder.end,
                minSetting = viewModel.buildGrinderEndRange().start,
                maxSetting = viewModel.buildGrinderEndRange().end,
                clamp = false,
                onUpdate = GrinderEndSettingHandler(grinder, viewModel),
            )
        }
    }
}

/**
 * Make and model inputs. On each keystroke the code copies the view model's current grinder with
 * only that field changed and hands the copy to setGrinder. The text fields hold no state of their
 * own and show whatever the view model holds after the update.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GrinderMakeModelFields(viewModel: GrinderFormViewModel) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition. It is attached to the model field
    // below, which lets the make field's Next action move focus there.
    val focusRequester = remember { FocusRequester() }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val make = viewModel.grinder.make
        TextField(
            value = make,
            onValueChange = { viewModel.setGrinder(viewModel.grinder.copy(make = it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.grinder_make)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            // Moves the focus on to the model field
            keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
            singleLine = true,
            maxLines = 1,
        )
        val model = viewModel.grinder.model
        // The model field ends the focus chain: Done hides the soft keyboard. The controller can
        // be null when no software keyboard is available, hence the safe call.
        TextField(
            value = model,
            onValueChange = { viewModel.setGrinder(viewModel.grinder.copy(model = it)) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text(text = stringResource(id = R.string.grinder_model)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
            maxLines = 1,
        )
    }
}

/**
 * Shows an increments count as a slider with a caption giving the zero-based range that count
 * yields; for example, a count of 4 reads "0" to "3". Slider moves go straight to onCountChange as
 * a count, not as a maximum, so callers must convert.
 */
@Composable
fun IncrementsSlider(count: Int, onCountChange: (count: Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            DisplayText(text = stringResource(id = R.string.grinder_unit_increments), emphasized = false)
            Text(
                text = stringResource(R.string.grinder_unit_increments_range, "0", (count - 1).toString()),
                color = MaterialTheme.colors.textSecondary,
                fontSize = 13.sp,
            )
        }
        SettingCard {
            SingleSelectSlider(2, 21, count = count, onValueChange = onCountChange)
        }
    }
}

/**
 * One bordered card per grinder unit, made of a header with a delete button, label chips over two
 * rows, and, for units other than the primary, an increments slider. The card changes nothing
 * itself and reports every edit through its callbacks.
 */
@Composable
fun GrinderUnitCard(
    index: Int,
    unit: GrinderUnit,
    onLabelChange: (label: GrinderUnitLabel) -> Unit,
    onMaximumChange:  (maximum: Int) -> Unit,
    onDelete: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.dp, MaterialTheme.colors.outline, RoundedCornerShape(8))
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        UnitHeader(index, onDelete)
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // The chips are typed as nullable labels. A null selection is dropped instead of
            // passed on, and a null title shows as an empty string, so onLabelChange only ever
            // receives a real label.
            twoRowChips<GrinderUnitLabel?>(
                line1Items = listOf(GrinderUnitLabel.CLICK, GrinderUnitLabel.DOT, GrinderUnitLabel.NOTCH),
                line2Items = listOf(GrinderUnitLabel.NUMBER, GrinderUnitLabel.ROTATION, GrinderUnitLabel.STEP),
                selected = unit.label,
                onSelectionChange = { label -> label?.let(onLabelChange) },
                title = { label -> label?.let { GrinderUnitLabelName(it) }.orEmpty() },
            )
            // Only the secondary and tertiary units have a configurable number of increments
            if (index > 0) {
                // The unit stores a maximum index while the slider works in counts, so one is
                // added here and subtracted again in the callback. A missing maximum falls back to
                // 3, which shows a count of 4. For example, maximum 9 shows count 10 with caption
                // 0 to 9, and moving the slider to 6 calls onMaximumChange(5).
                val maximum = (unit.maximum ?: 3) + 1
                IncrementsSlider(count = maximum, onCountChange = { onMaximumChange(it - 1) })
            }
        }
    }
}

/**
 * Title row for a unit card. Indexes 0, 1 and 2 map to the primary, secondary and tertiary titles;
 * any other index gets no title and leaves only the delete button in the row.
 */
@Composable
fun UnitHeader(index: Int, onDelete: () -> Unit) {
    val label = when (index) {
        0 -> R.string.grinder_unit_primary
        1 -> R.string.grinder_unit_secondary
        2 -> R.string.grinder_unit_tertiary
        else -> null
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (label != null) {
            Text(
                text = stringResource(id = label),
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colors.textPrimary,
                style = MaterialTheme.typography.h2,
            )
        }
        // The primary unit can't be deleted, so its button is hidden and disabled
        IconButton(
            onClick = onDelete,
            modifier = Modifier.alpha(if (index <= 0) 0f else 1f),
            enabled = index > 0,
        ) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}

/**
 * Overview tab content: the make and model fields, then one card per unit in list order. Each
 * card's callbacks capture that unit's index and the unit value from this composition, so the view
 * model receives the position together with the unit as it was shown.
 */
@Composable
fun GrinderUnitsList(viewModel: GrinderFormViewModel) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GrinderMakeModelFields(viewModel)
        viewModel.grinder.units.forEachIndexed { index, unit ->
            GrinderUnitCard(
                index = index,
                unit = unit,
                onLabelChange = { viewModel.setUnitLabel(index, unit, it) },
                onMaximumChange = { viewModel.setUnitValue(index, unit, it) },
                onDelete = { viewModel.deleteUnit(index) },
            )
        }
        // The add button appears only while there are fewer than three units, which matches the
        // three titles UnitHeader can show. AddUnitAction builds the click handler from the view
        // model.
        if (viewModel.grinder.units.size < 3) {
            GrinderIconButton(onClick = AddUnitAction(viewModel))
        }
    }
}

/**
 * Range tab content: a read-only rendering of the current grinder above the Aeropress and grinder
 * range sections, all read from the same view model state.
 */
@Composable
fun GrinderRanges(viewModel: GrinderFormViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        ReadOnlyGrinderComposable(grinder = viewModel.grinder)
        AeropressRangeSection(viewModel)
        GrinderRangeSection(viewModel)
    }
}

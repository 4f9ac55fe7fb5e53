/*
 * Renders the unit settings page: a titled scaffold with back handling, whose scrolling column
 * holds one single-choice picker each for coffee amount, water amount, temperature and brewing
 * ratio units. Each picker comes from showSelectionDialog, which pairs a settings row showing the
 * current label with a dialog listing every value of that unit's enum. Current selections are read
 * from the view model's settings flow. A choice first logs an analytics event with the unit name,
 * then launches the save in the view model's coroutine scope. The row label changes only when the
 * settings flow emits the stored value, not directly from the tap.
 */
package app.settings.units

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.composables.TitleBar
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.title
import com.vanpra.composematerialdialogs.listItemsSingleChoice
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.settings.SettingsItem
import app.ui.theme.pickSurface
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.BrewingRatioUnit
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import com.bratavia.aeromatic.ui.screens.settings.units.UnitSettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

/**
 * The order of items sets the dialog's list order, and onChoiceChange maps the chosen index
 * straight back through items[it], so the two must stay in step. If selected is not in items,
 * indexOf yields -1 as the initial selection.
 */
@Composable
fun <T> showSelectionDialog(
    title: String,
    icon: @Composable (Modifier) -> Unit,
    trailingIcon: @Composable () -> Unit,
    items: List<T>,
    selected: T,
    label: @Composable (T) -> String,
    onSelect: (T) -> Unit,
) {
    // Dialog state is remembered per call site, so each of the four pickers keeps its own open or
    // closed state, and only its row's onClick shows it.
    val dialogState = rememberMaterialDialogState()
    MaterialDialog(dialogState = dialogState, buttons = ComposableLambdas.dialogButtonsLambda) {
        title(text = title)
        // Labels are computed during composition, which is why label must be a composable lambda
        // able to read string resources.
        listItemsSingleChoice(
            list = items.map { label(it) },
            initialSelection = items.indexOf(selected),
            onChoiceChange = { onSelect(items[it]) },
        )
    }
    // The caller's trailingIcon goes into the row's leading slot, while the trailing slot shows
    // the selected value's label.
    SettingsItem(
        title = title,
        icon = icon,
        leading = trailingIcon,
        trailing = { Text(text = label(selected), color = MaterialTheme.colors.pickSurface) },
        onClick = { dialogState.show() },
    )
}

@Composable
fun UnitSettingsScreen(
    viewModel: UnitSettingsViewModel,
    onBack: () -> Unit,
) {
    // A system back press calls the same onBack as the title bar's back button.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.settings_units),
                onBackClick = onBack,
            )
        },
    ) { scaffoldPadding ->
        UnitSettingsContent(viewModel, Modifier.padding(scaffoldPadding))
    }
}

@Composable
fun UnitSettingsContent(model: UnitSettingsViewModel, modifier: Modifier = Modifier) {
    // Until the settings flow emits, initialSettings supplies the values, so every row has a
    // selection to show on first frame.
    val settingsState by model.settings.collectAsState(initial = model.initialSettings)
    val state = rememberScrollState()
    // Scroll is applied before padding, so the vertical padding sits inside the scrolling area and
    // scrolls with the content.
    val modifier = modifier.verticalScroll(state).padding(vertical = 8.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showSelectionDialog(
            title = stringResource(R.string.settings_unit_coffee),
            icon = @Composable {
                ComposableLambdas.tabBeansIcon(it)
            },
            trailingIcon = ComposableLambdas.textSectionLambda,
            items = CoffeeAmountUnit.values().toList(),
            selected = settingsState.coffeeAmountUnit,
            label = CoffeeUnitLabel,
            onSelect = { unit ->
                Firebase.analytics.logEvent("settings_toggle_coffee_amount_unit") {
                    // The parameter is the enum constant name, not the localized label, so logged
                    // values do not vary with the device language.
                    param("unit", unit.name)
                }
                model.viewModelScope.launch { model.settingsRepository.setCoffeeAmountUnit(unit) }
            },
        )
        // Water and temperature are saved through view model methods, while coffee and brewing
        // ratio call repository setters directly; every save runs in viewModelScope, so it is tied
        // to the view model's lifetime rather than the composition.
        showSelectionDialog(
            title = stringResource(R.string.settings_unit_water),
            icon = @Composable {
                ComposableLambdas.waterDropIcon(it)
            },
            trailingIcon = ComposableLambdas.trailingTextLambda,
            items = WaterAmountUnit.values().toList(),
            selected = settingsState.waterAmountUnit,
            label = WaterUnitLabel,
            onSelect = { unit ->
                Firebase.analytics.logEvent("settings_toggle_water_amount_unit") {
                    param("unit", unit.name)
                }
                model.viewModelScope.launch { model.updateWaterAmountUnit(unit) }
            },
        )
        showSelectionDialog(
            title = stringResource(R.string.settings_unit_temperature),
            icon = @Composable {
                ComposableLambdas.thermostatIcon(it)
            },
            trailingIcon = ComposableLambdas.outlinedTextLambda,
            items = TemperatureUnit.values().toList(),
            selected = settingsState.temperatureUnit,
            label = TemperatureUnitLabel,
            onSelect = { unit ->
                Firebase.analytics.logEvent("settings_toggle_temperature_unit") {
                    param("unit", unit.name)
                }
                model.viewModelScope.launch { model.updateTemperatureUnit(unit) }
            },
        )
        showSelectionDialog(
            title = stringResource(R.string.settings_unit_brewing_ratio),
            icon = @Composable {
                ComposableLambdas.opacityIcon(it)
            },
            trailingIcon = ComposableLambdas.subtitleTextLambda,
            items = BrewingRatioUnit.values().toList(),
            selected = settingsState.brewingRatioUnit,
            label = BrewingRatioUnitLabel,
            onSelect = { unit ->
                Firebase.analytics.logEvent("settings_toggle_brewing_ratio_unit") {
                    param("unit", unit.name)
                }
                model.viewModelScope.launch { model.settingsRepository.setBrewingRatioUnit(unit) }
            },
        )
    }
}

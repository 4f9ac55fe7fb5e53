/*
 * Lists feature flags with their override values and lets the user change or clear each one in a
 * dialog. FeatureFlagOverrideScreen logs an analytics event once, then draws one FlagItemRow for
 * each entry in viewModel.flagItems. Each row's dialog edits a local text copy of the item's JSON.
 * Exact "true" or "false" shows EnabledSwitchRow, and any other value shows TextEditor. The view
 * model is only called when Save (setJson with the edited text) or Clear (clearOverride) is
 * pressed, so closing the dialog in any other way leaves the stored override unchanged.
 */
package app.featureflags.override

import app.ui.theme.pickIcon
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.composables.TitleBar
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import kotlinx.coroutines.delay

@Composable
fun FeatureFlagOverrideScreen(
    viewModel: FeatureFlagOverrideViewModel,
    onBack: () -> Unit,
) {
    BackHandler(onBack = onBack)
    // Keyed on Unit, so the event fires once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("feature_flag_overrides") {}
    }
    Scaffold(
        topBar = {
            TitleBar(
                "Feature Flags",
                onBackClick = onBack
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
        ) {
            val items = viewModel.flagItems.value
            // Keying by flag name keeps each row's remembered dialog and text state with the same
            // flag when the list changes. Flag names must be unique, because LazyColumn rejects
            // duplicate keys.
            items(
                items,
                key = { it.key.name },
            ) { item ->
                FlagItemRow(viewModel, item)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlagItemRow(
    viewModel: FeatureFlagOverrideViewModel,
    override: FeatureFlagOverrideItem,
) {
    val dialogState = rememberMaterialDialogState()
    val menuColor = MaterialTheme.colors.pickIcon
    Card(
        onClick = { dialogState.show() },
        backgroundColor = menuColor,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = override.key.name,
                modifier = Modifier.weight(1f),
            )
            Text(override.json)
        }
    }
    // Edited value, reset whenever the stored override changes
    val text = remember { mutableStateOf(override.json) }
    // The row keeps its remembered state while its key stays the same. Because of that, this
    // effect is what replaces unsaved edits when the stored JSON changes, for example after Save
    // or Clear.
    LaunchedEffect(override.json) {
        text.value = override.json
    }
    MaterialDialog(
        dialogState,
        buttons = {
            positiveButton("Save") { viewModel.setJson(override, text.value) }
            negativeButton("Clear") { viewModel.clearOverride(override) }
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(override.key.name)
            // Only exact lowercase "true" or "false" parse, so "True" or "1" get the text editor.
            // Typing "false" into the editor swaps it for the switch while editing.
            val flag = text.value.toBooleanStrictOrNull()
            if (flag != null) {
                EnabledSwitchRow(
                    enabled = flag,
                    onChange = { text.value = it.toString() },
                )
            } else {
                TextEditor(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                    },
                )
            }
        }
    }
}

@Composable
fun EnabledSwitchRow(
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
) {
    // Clicking anywhere on the row toggles the value. The Switch also reports its own changes
    // through the same onChange.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChange(!enabled) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Enabled",
            modifier = Modifier.weight(1f)
        )
        Switch(checked = enabled, onCheckedChange = onChange)
    }
}

@Composable
fun TextEditor(value: String, onValueChange: (String) -> Unit) {
    // True when the value is a plain integer; such values get a number keyboard
    val editable = remember {
        // Checks whether the text survives an Int round trip. For example, "42" gives 42, then
        // "42", which matches, so the number keyboard is used. "042" gives "42" and does not
        // match. "abc" gives null and does not match. The check runs only once, on the first
        // value.
        value == value.run {
            val number = toIntOrNull()
            number?.toString()
        }
    }
    val focusRequester = remember { FocusRequester() }
    // The text is remembered without a key, so later changes to value from the caller don't reach
    // the field. The cursor starts at the end of the text.
    val state = remember {
        mutableStateOf(
            TextFieldValue(
                value,
                selection = TextRange(value.length)
            )
        )
    }
    TextField(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange(it.text)
        },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(
            keyboardType = if (editable) KeyboardType.Number else KeyboardType.Text
        ),
        maxLines = 1
    )
    // Requests focus once, 100 ms after the editor first composes, so typing goes to this field
    // when the dialog opens.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
    }
}

/*
 * Builds the dialog body around a shared string state that the buttons later read. The editor is
 * picked on each recomposition from the current text, so typing exactly true or false swaps the
 * text editor for a switch.
 */
package app.featureflags.override

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.customView
import com.vanpra.composematerialdialogs.title

/**
 * Dialog body: a switch for boolean values, a text editor for anything else.
 */
@Composable
fun MaterialDialogScope.OverrideDialogContent(
    item: FeatureFlagOverrideItem,
    valueState: MutableState<String>,
) {
    val tag = item.key.name
    title(text = tag)

    customView {
        val jsonValue = valueState.value
        // Only these exact lowercase strings count, so "True" or " true" stays in the text editor.
        val isBool = jsonValue == "true" || jsonValue == "false"
        if (isBool) {
            val checked = valueState.value == "true"
            // Keyed on valueState, so the lambda is rebuilt only when a different state object is
            // passed.
            val onCheckedChange = remember(valueState) {
                { it: Boolean ->
                    valueState.value = it.let { if (it) "true" else "false" }
                }
            }
            EnabledSwitchRow(
                enabled = checked,
                onChange = onCheckedChange
            )
        } else {
            val value = valueState.value
            val onValueChange = remember(valueState) {
                { it: String ->
                    valueState.value = it
                }
            }
            TextEditor(
                value = value,
                onValueChange = onValueChange
            )
        }
    }
}

/*
 * Wires the override dialog's two buttons, each launching its action in the view model's coroutine
 * scope. OK passes the item and the edited text from valueState to SaveOverrideAction2. Clear
 * Override passes only the item to ClearOverrideAction2.
 */
package app.featureflags.override

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride.FeatureFlagOverrideViewModel
import com.vanpra.composematerialdialogs.MaterialDialogButtons
import kotlinx.coroutines.launch

/**
 * Buttons of the override dialog: OK applies the edited value, "Clear Override" clears it.
 */
@Composable
fun MaterialDialogButtons.OverrideDialogButtons(
    model: FeatureFlagOverrideViewModel,
    item: FeatureFlagOverrideItem,
    valueState: MutableState<String>,
) {
    positiveButton(
        res = R.string.dialog_ok,
        onClick = {
            val jsonValue = valueState.value
            model.viewModelScope.launch {
                SaveOverrideAction2(
                    model,
                    item,
                    jsonValue
                )
            }
        }
    )
    negativeButton(text = "Clear Override", onClick = {
        model.viewModelScope.launch {
            ClearOverrideAction2(
                model,
                item
            )
        }
    })
}

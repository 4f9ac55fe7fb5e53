// Stand-in: the part of compose-material-dialogs' newer API (0.6 and later) that the app calls, which
// Maven Central doesn't serve (only 0.5.1, with an older API). A small working replacement that hands
// on to Compose Material's AlertDialog; only the members the app calls.
package com.vanpra.composematerialdialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Whether a dialog shows. */
class MaterialDialogState {
    var showing by mutableStateOf(false)

    fun show() {
        showing = true
    }

    fun hide(focusManager: FocusManager? = null) {
        focusManager?.clearFocus()
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(): MaterialDialogState = remember { MaterialDialogState() }

/** The receiver of a dialog's content. Choices made inside it are handed on when the positive button is pressed. */
class MaterialDialogScope(val dialogState: MaterialDialogState) {
    internal val positiveButtonCallbacks = mutableListOf<() -> Unit>()
}

/** The receiver of a dialog's buttons. Each button hides the dialog before it runs its action. */
class MaterialDialogButtons(private val scope: MaterialDialogScope) {
    @Composable
    fun positiveButton(
        text: String? = null,
        @StringRes res: Int? = null,
        textStyle: TextStyle = MaterialTheme.typography.button,
        onClick: () -> Unit = {}
    ) {
        DialogButton(text, res, textStyle) {
            scope.dialogState.hide()
            scope.positiveButtonCallbacks.toList().forEach { it() }
            onClick()
        }
    }

    @Composable
    fun negativeButton(
        text: String? = null,
        @StringRes res: Int? = null,
        textStyle: TextStyle = MaterialTheme.typography.button,
        onClick: () -> Unit = {}
    ) {
        DialogButton(text, res, textStyle) {
            scope.dialogState.hide()
            onClick()
        }
    }
}

@Composable
private fun DialogButton(text: String?, @StringRes res: Int?, textStyle: TextStyle, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text ?: res?.let { stringResource(it) }.orEmpty(), style = textStyle)
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState,
    onCloseRequest: (MaterialDialogState) -> Unit = { it.hide() },
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit
) {
    if (!dialogState.showing) return
    val scope = remember(dialogState) { MaterialDialogScope(dialogState) }
    val dialogButtons = remember(scope) { MaterialDialogButtons(scope) }
    AlertDialog(
        onDismissRequest = { onCloseRequest(dialogState) },
        text = { Column { scope.content() } },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.End
            ) { dialogButtons.buttons() }
        }
    )
}

@Composable
fun MaterialDialogScope.title(text: String? = null, @StringRes res: Int? = null) {
    Text(
        text ?: res?.let { stringResource(it) }.orEmpty(),
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

@Composable
fun MaterialDialogScope.message(text: String? = null, @StringRes res: Int? = null) {
    Text(text ?: res?.let { stringResource(it) }.orEmpty(), style = MaterialTheme.typography.body1)
}

@Composable
fun MaterialDialogScope.customView(content: @Composable () -> Unit) {
    content()
}

/** A list of radio buttons; the choice is handed on when the positive button is pressed. */
@Composable
fun MaterialDialogScope.listItemsSingleChoice(
    list: List<String>,
    initialSelection: Int? = null,
    onChoiceChange: (selected: Int) -> Unit = {}
) {
    var selected by remember { mutableStateOf(initialSelection) }
    val currentOnChoiceChange by rememberUpdatedState(onChoiceChange)
    OnPositiveButton { selected?.takeIf { it in list.indices }?.let { currentOnChoiceChange(it) } }
    Column {
        list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { selected = index }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected == index, onClick = { selected = index })
                Text(item, style = MaterialTheme.typography.body1)
            }
        }
    }
}

/** Runs the callback when the positive button is pressed, for as long as the caller is composed. */
@Composable
internal fun MaterialDialogScope.OnPositiveButton(callback: () -> Unit) {
    val currentCallback by rememberUpdatedState(callback)
    DisposableEffect(this) {
        val registered = { currentCallback() }
        positiveButtonCallbacks.add(registered)
        onDispose { positiveButtonCallbacks.remove(registered) }
    }
}

/*
 * Builds list dialogs in Compose. ListDialog lays out a lazy column of clickable rows, and each
 * click runs a SelectItemAction. SingleChoiceDialog adds single selection on top of it: it keeps
 * the chosen index in remembered state and draws each row with ListItemRow. Row clicks and
 * checkbox taps both reach one select lambda, which ignores disabled indices and then either waits
 * for the confirm button or reports the index at once.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.util2.Gap
import app.util2.disabledAlpha

@Composable
fun ListItemRow(
    text: String,
    index: Int,
    checked: Boolean,
    enabled: Boolean,
    onValueChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 12.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A checkbox tap hands back the row index, not the new checked value, so the caller
        // decides what is checked; the enabled test also guards the callback itself.
        Checkbox(
            checked = checked,
            enabled = enabled,
            onCheckedChange = { if (enabled) onValueChange(index) }
        )
        Gap(Modifier.fillMaxHeight().width(32.dp))
        // A disabled label keeps the onSurface color but fades to disabledAlpha.
        Text(
            text = text,
            color = if (enabled) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(alpha = disabledAlpha()),
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun <T> DialogListHost.ListDialog(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    list: List<T>,
    hasConfirm: Boolean = true,
    noOp: (Int, T) -> Unit = NoOpItemAction,
    alwaysTrue: (Int) -> Boolean = AlwaysEnabledPredicate,
    item: @Composable (Int, T) -> Unit
) {
    BoxWithConstraints {
        LazyColumn(
            modifier = Modifier.then(modifier).testTag("dialog_list"),
            state = listState
        ) {
            // Each row is tagged by index, so index 2 gets dialog_list_item_2. A click is allowed
            // only when alwaysTrue(index) holds, and it then calls noOp with the index and item.
            itemsIndexed(list) { index, listItem ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("dialog_list_item_$index")
                        .clickable(
                            enabled = alwaysTrue(index),
                            onClick = SelectItemAction(hasConfirm, this@ListDialog, noOp, index, listItem)
                        )
                ) {
                    item(index, listItem)
                }
            }
        }
    }
}

@Composable
fun DialogListHost.SingleChoiceDialog(
    list: List<String>,
    listState: LazyListState = rememberLazyListState(),
    disabledItems: Set<Int> = emptySet(),
    currentIndex: Int? = null,
    hasConfirm: Boolean = true,
    onIndexSelected: (Int) -> Unit = NoOpIndexAction
) {
    // Starts at currentIndex and stays null until something is picked. It is remembered without
    // keys, so a later change to currentIndex does not reset it.
    val selection = remember { mutableStateOf(currentIndex) }
    // Enabled only once an index is selected; its click does nothing.
    ActionButton(enabled = selection.value != null, onClick = NoOpAction)
    if (hasConfirm) {
        // Reports the stored index on confirm and does nothing while no index is selected.
        ConfirmButton(
            onClick = { selection.value?.let { onIndexSelected(it) } }
        )
    }
    // Without a confirm button, a selection is reported right away.
    val select: (Int) -> Unit = { index ->
        if (index !in disabledItems) {
            // Disabled indices are dropped before state changes: with disabledItems {1}, tapping
            // row 1 leaves the selection as it was.
            selection.value = index
            if (!hasConfirm) {
                onIndexSelected(selection.value!!)
            }
        }
    }
    // hasConfirm is passed as false so that row clicks never clear the host controller, since
    // confirmation is handled above. The predicate turns off clicks on disabled rows. Each row's
    // checked flag is recomputed whenever selection.value changes.
    ListDialog(
        list = list,
        listState = listState,
        hasConfirm = false,

        alwaysTrue = remember(disabledItems) { { index: Int -> index !in disabledItems } },

        noOp = { index, _ -> select(index) },

        item = { index, item ->
            val enabled = remember(disabledItems) { index !in disabledItems }
            val checked = remember(selection.value) { selection.value == index }
            ListItemRow(item, index, checked, enabled, select)
        }
    )
}

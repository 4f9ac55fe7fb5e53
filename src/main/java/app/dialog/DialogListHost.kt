/*
 * Lists what list dialogs need from their host: selection state, action and confirm buttons, a
 * list controller and an event sink.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

interface DialogListHost {
    fun selections(): SnapshotStateMap<Int, Boolean>

    fun isMultiSelect(): Boolean

    @Composable
    fun ActionButton(enabled: Boolean, onClick: () -> Unit)

    /**
     * SelectItemAction clears this controller on row clicks when confirm is on.
     */
    fun getController(): ListController

    fun getEventSink(): EventSink

    fun getItemActions(): SnapshotStateMap<Int, () -> Unit>

    @Composable
    fun ConfirmButton(onClick: () -> Unit)
}

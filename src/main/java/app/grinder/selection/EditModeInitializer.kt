/*
 * Supplies a fresh edit-mode flag, initially false, for rememberSaveable to create and restore.
 */
package app.grinder.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EditModeInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

/*
 * Places a delete icon button in the title bar row, and tapping it opens the given delete
 * confirmation dialog.
 */
package app.ui.editgrinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogState

@Composable
fun RowScope.TopBarContent(
    action: MaterialDialogState
) {
    IconButton(
        onClick  = DeleteAction(action)
    ) {
        DeleteActionContent()
    }
}

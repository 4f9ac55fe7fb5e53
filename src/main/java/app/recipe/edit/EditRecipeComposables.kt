/*
 * Holds the fixed composable lambdas used as content slots by the edit screen: the uppercase save
 * label for the top bar button, and the title and message for the discard dialog.
 */
package app.recipe.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title

object EditRecipeComposables {
    /**
     * Each slot is built once inside a private object, so callers get the same lambda instance on
     * every recomposition.
     */
    val saveButtonSlot: @Composable RowScope.() -> Unit = SaveButtonContent.instance
    val discardDialogSlot: @Composable MaterialDialogScope.() -> Unit = DiscardDialogContent.instance

    private object SaveButtonContent {
        val instance: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save).uppercase()) }
    }

    private object DiscardDialogContent {
        val instance: @Composable MaterialDialogScope.() -> Unit = {
            title(res = R.string.dialog_discard_title)
            message(res = R.string.dialog_discard_message)
        }
    }
}

/*
 * Holds shared composable lambdas for the add-grinder screen: the save button label and the
 * discard dialog's title and message.
 */
package app.grinder.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title
import java.util.Locale

object AddGrinderComposables {
    /**
     * Locale.ROOT keeps the uppercasing independent of the device's language rules.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.save).uppercase(Locale.ROOT))
    }

    val discardDialogContent: @Composable MaterialDialogScope.() -> Unit = {
        title(res = R.string.dialog_discard_title)
        message(res = R.string.dialog_discard_message)
    }
}

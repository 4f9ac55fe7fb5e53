/*
 * Holds composable lambdas used as content slots by the add screen: the uppercased save label for
 * the title bar button, and the title and message of the discard-changes dialog. Keeping them as
 * object values lets the screen pass them directly without building new lambdas inline.
 */
package app.valralix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title

object ValraLixComposables {

    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.save
            ).uppercase()
        )
    }

    val discardDialogContent: @Composable MaterialDialogScope.() -> Unit = {
        title(
            res = R
                .string
                .dialog_discard_title
        )
        message(
            res = R
                .string
                .dialog_discard_message
        )
    }
}

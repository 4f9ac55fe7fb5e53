/*
 * Holds the fixed composable content used by the duplicate-recipe screen: the save button label
 * and the discard dialog text.
 */
package app.recipe.duplicate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title
import java.util.Locale

object DuplicateRecipeComposableSingletons {

    /**
     * Upper-cases the localized label with Locale.ROOT, so the result does not depend on the
     * device locale.
     */
    val saveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save).uppercase(Locale.ROOT)
        )
    }

    /**
     * The dialog body only sets text; its buttons are supplied by the caller.
     */
    val discardDialogLambda: @Composable MaterialDialogScope.() -> Unit = {
        title(res = R.string.dialog_discard_title)
        message(res = R.string.dialog_discard_message)
    }
}

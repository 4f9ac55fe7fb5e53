/*
 * Holds reusable Compose content blocks for the account deletion flow: two MaterialDialogScope
 * bodies that set a title and message from string resources, a text prompt for password
 * verification, a lock icon and a small text label for a row slot. Each is a stored lambda value,
 * so callers pass it directly into a dialog, icon or button slot.
 */
package app.deleteaccount.coroutines

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title
import com.bratavia.aeromatic.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

object AccountDialogComposables {
    val deleteSuccessDialog: @Composable MaterialDialogScope.() -> Unit = {
        title(
            res = R.string.account_delete_success_title
        )
        message(
            res = R.string.account_delete_success_message
        )
    }

    val passwordVerifyDialog: @Composable () -> Unit = {
        Text(text = stringResource(R.string.account_password_verify))
    }

    /**
     * The content description is null, so accessibility services treat the lock icon as
     * decorative.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
    }

    val forgotPasswordButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.account_forgot_password),
            fontSize = 14.sp
        )
    }

    val deleteConfirmDialog: @Composable MaterialDialogScope.() -> Unit = {
        title(
            res = R.string.account_delete
        )
        message(
            res = R.string.account_delete_confirmation
        )
    }
}

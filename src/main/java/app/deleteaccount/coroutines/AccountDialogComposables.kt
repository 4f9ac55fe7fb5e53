package app.deleteaccount.coroutines

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.title
import com.bratavia.aeromatic.R
import components.IconComposables
import components.TextComposables
import icons.IconSources
import layout.TextButtonScope
import resources.localizedString
import units.TextUnits

object AccountDialogComposables {
    /**
     * Each entry is a lambda stored in the object, so the same instance is reused on every
     * composition.
     */
    val deleteSuccessDialog: @Composable MaterialDialogScope.() -> Unit = {
        title(
            res = R.string.account_delete_success_title
        )
        message(
            res = R.string.account_delete_success_message
        )
    }

    val passwordVerifyDialog: @Composable () -> Unit = {
        TextComposables.Text(text = R.string.account_password_verify.localizedString())
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility services.
     */
    val iconContent: @Composable () -> Unit = {
        IconComposables.Icon(imageVector = IconSources.vector(), contentDescription = null)
    }

    /**
     * The font size is fixed at 14 sp here rather than taken from the surrounding style.
     */
    val forgotPasswordButton: @Composable TextButtonScope.() -> Unit = {
        TextComposables.Text(
            text = R.string.account_forgot_password.localizedString(),
            fontSize = TextUnits.sp(14)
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

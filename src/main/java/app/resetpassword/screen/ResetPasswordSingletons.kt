package app.resetpassword.screen

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
/**
 * Slot contents of the e-mail field that capture nothing.
 */
internal object ResetPasswordSingletons {
    // Leading icon of the e-mail field.
    val resetPasswordLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Email, contentDescription = null)
    }

    // Label of the e-mail field.
    val createEmailLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.account_create_email))
    }
}

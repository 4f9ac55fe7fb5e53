package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
val emailLabelSlot = @Composable {
    Text(stringResource(R.string.account_email_new))
}

val accountPromptSlot = @Composable {
    // A null content description makes accessibility services skip this icon, so it must stay
    // decorative.
    Icon(imageVector = Icons.Filled.Email, contentDescription = null)
}

val passwordVerifySlot = @Composable {
    Text(stringResource(R.string.account_password_verify))
}

val accountActionSlot = @Composable {
    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
}

/**
 * The RowScope receiver means this slot can only be invoked inside a Row.
 */
val forgotPasswordSlot: @Composable RowScope.() -> Unit =
    { Text(stringResource(R.string.account_forgot_password), fontSize = 14.sp) }

package app.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
/**
 * Composable slot lambdas for the account form labels, buttons and icons.
 */
object AccountComposables {

    /** Lambda for email TextField label slot. */
    val createEmailLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.account_create_email))
    }

    /** Lambda for password TextField label slot. */
    val createPasswordLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.account_create_password))
    }

    /** Lambda for sign-up button label slot. */
    val signUpButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.account_sign_up), fontSize = 14.sp)
    }

    /** Lambda for upgrade purchase button label slot. */
    val upgradePurchaseButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_purchases_upgrade_title), fontSize = 14.sp)
    }

    /** Lambda for forgot-password button label slot. */
    val forgotPasswordButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.account_forgot_password), fontSize = 14.sp)
    }

    /** Lambda for an icon slot without content description. */
    val logoLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Email,
            contentDescription = null
        )
    }

    /** Lambda for an icon slot without content description. */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null
        )
    }
}

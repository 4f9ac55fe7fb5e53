/*
 * Holds reusable composable lambdas for the sign-in button label, field labels and icons, stored
 * as object properties so callers can pass them straight in as slot content.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R

object AuthComposables {
    // Content of the sign-in text button
    val signInButtonLabel: @androidx.compose.runtime.Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.account_sign_in),
                fontSize = 14.sp,
            )
        }

    /**
     * Label for the email field, read from string resources when it is composed.
     */
    val emailLabel =
        @androidx.compose.runtime.Composable {
            Text(stringResource(R.string.account_create_email))
        }

    /**
     * Label for the password field, also read from string resources when it is composed.
     */
    val passwordLabel =
        @androidx.compose.runtime.Composable {
            Text(stringResource(R.string.account_create_password))
        }

    /**
     * Shows the email icon with a null content description, so accessibility services treat it as
     * decorative.
     */
    val loadingIndicator =
        @androidx.compose.runtime.Composable {
            Icon(Icons.Filled.Email, null)
        }

    /**
     * Lock icon, also decorative because it has no content description.
     */
    val secondaryIndicator =
        @androidx.compose.runtime.Composable {
            Icon(Icons.Filled.Lock, null)
        }
}

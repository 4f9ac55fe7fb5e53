/*
 * Defines the two label lambdas used as button content by PromptBarContent: centred 16sp text read
 * from string resources, one for accepting the prompt and one for skipping it.
 */
package app.notificationpermission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R

val acceptButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.notification_prompt_action),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Same styling as acceptButtonContent so both labels match; only the string resource differs.
 */
val skipButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.notification_prompt_skip),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
    )
}

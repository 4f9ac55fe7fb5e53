/*
 * Renders the prompt's two buttons as an object that can be passed as row content. Accept logs an
 * event, starts enableBackgroundNotificationSettingBlock in the view model's scope, then requests
 * POST_NOTIFICATIONS or calls onComplete. Skip logs its own event and calls onComplete.
 */
package app.notificationpermission

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

/**
 * Implementing the composable RowScope lambda type lets an instance be passed wherever row content
 * is expected; the scope argument goes unused.
 */
internal class PromptBarContent(
    private val onComplete: () -> Unit,
    private val viewModel: NotificationPermissionViewModel,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = {
                Firebase.analytics.logEvent("notification_prompt_accept") {}
                viewModel.viewModelScope.launch {
                    // The block is built from the view model and invoked with the launched
                    // coroutine as its receiver; the permission request below does not wait for
                    // it.
                    enableBackgroundNotificationSettingBlock(viewModel)(this)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later onComplete is not called here, so the launcher's
                    // result handler is what finishes the prompt.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // On older Android versions, there's no system runtime prompt
                    onComplete()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            content = acceptButtonContent,
        )

        // Skip neither changes the setting nor requests the permission; it only records the choice
        // and finishes.
        TextButton(
            onClick = {
                Firebase.analytics.logEvent("notification_prompt_skip") {}
                onComplete()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            content = skipButtonContent,
        )
    }
}

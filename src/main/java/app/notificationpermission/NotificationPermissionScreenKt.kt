/*
 * Shows a startup modal that asks the user to turn on background notifications, with a graphic and
 * explanatory text above a single action button. Every way out, whether the close icon, the back
 * button, the end of the permission request or the button on older Android versions, goes through
 * one dismiss lambda. That lambda marks the NOTIFICATION_PERMISSION modal as completed with the
 * view model's startup modal manager and then calls the caller's callback. Firebase Analytics
 * records when the modal is shown and when it is skipped with the back button.
 */
package app.notificationpermission

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.notificationpermission.NotificationPermissionViewModel
import app.composables.TitleBar
import app.composables.ContentLayout
import app.composables.DisplayText
import app.composables.NotificationGraphic
import app.composables.ScreenScaffold
import app.manager.StartupModal
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

@Composable
fun NotificationPermissionScreen(viewModel: NotificationPermissionViewModel, onDismissRequest: () -> Unit) {
    // Because the manager is told first, the modal is recorded as completed before the caller
    // removes the screen. Calling onDismissRequest directly would close the screen without that
    // record.
    val onDismiss = {
        viewModel.startupModalManager.onModalCompleted(StartupModal.NOTIFICATION_PERMISSION)
        onDismissRequest()
    }
    // With a Unit key the effect runs once when the screen enters composition, not on
    // recompositions, so the event is logged once per showing.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("notification_prompt_modal") {}
    }

    // Back press counts as skipping the prompt
    BackHandler {
        // Only the back button logs the skip event; the close icon in the title bar calls
        // onDismiss without logging anything.
        Firebase.analytics.logEvent("notification_prompt_skip") {}
        onDismiss()
    }

    ScreenScaffold(
        topBar = {
            TitleBar(
                stringResource(R.string.settings_background_notifications),
                icon = Icons.Filled.Close,
                onBackClick = onDismiss,
            )
        },
        scrollable = false,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) gives the prompt all the height left after the button area, so the button
            // stays at the bottom of the screen.
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                NotificationPermissionPrompt()
            }
            NotificationPermissionScaffold(viewModel, onDismiss)
        }
    }
}

@Composable
fun NotificationPermissionScaffold(
    notificationPermissionViewModel: NotificationPermissionViewModel,
    exitNotificationPermissionScreen: () -> Unit,
) {
    // The callback ignores whether the permission was granted, so the screen closes after either a
    // grant or a denial.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        exitNotificationPermissionScreen()
    }
    ContentLayout(Modifier.fillMaxWidth()) {
        // The background notification setting is enabled before the permission request, so it
        // stays on even if the user then denies the permission.
        Button(
            onClick = {
                notificationPermissionViewModel.enableBackgroundNotificationSetting()
                // The runtime permission only exists from Android 13 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    exitNotificationPermissionScreen()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.settings_background_notifications))
        }
    }
}

@Composable
fun NotificationPermissionPrompt() {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.width(500.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.padding(start = 20.dp, top = 60.dp, end = 20.dp)) {
            NotificationGraphic()
        }
        // Only the title and blurb scroll; weight(1f) limits them to the height left below the
        // graphic, so long text scrolls and does not push the graphic away.
        Box(Modifier.verticalScroll(scrollState).weight(1f)) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DisplayText(
                    stringResource(R.string.notification_prompt_title),
                    Modifier.padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                )
                Text(stringResource(R.string.notification_prompt_blurb), textAlign = TextAlign.Center)
            }
        }
    }
}

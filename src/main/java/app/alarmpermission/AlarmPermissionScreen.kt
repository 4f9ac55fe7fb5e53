/*
 * Shows the exact-alarm request as a full-height message with a settings button at the foot. The
 * back gesture, the close icon and the button all end in the same onDismiss. It reports
 * ALARM_PERMISSION to the startup modal manager and then calls onNavigate, so the modal counts as
 * completed whichever exit is taken.
 */
package app.alarmpermission

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.composables.ContentLayout
import app.composables.ScreenScaffold
import app.composables.TitleBar
import app.manager.StartupModal
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel

/**
 * Asks for the exact-alarm grant that background notifications need. Every way out marks the
 * modal completed, so the next startup modal can follow.
 */
@Composable
fun AlarmPermissionScreen(alarmPermissionViewModel: AlarmPermissionViewModel, onNavigate: () -> Unit) {
    val context = LocalContext.current
    // Because all three exits share this lambda, they mark completion and navigate the same way.
    val onDismiss = {
        alarmPermissionViewModel.startupModalManager.onModalCompleted(StartupModal.ALARM_PERMISSION)
        onNavigate()
    }
    // Intercepts system back, so leaving by gesture also marks the modal completed.
    BackHandler(onBack = onDismiss)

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
            // weight(1f) gives the message box all the height left above the button strip, which
            // centres the text vertically. The column is bounded only because the scaffold is
            // built with scrollable = false.
            Box(Modifier.weight(1f).padding(20.dp), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.settings_background_notifications_alarm_permission_required),
                    textAlign = TextAlign.Center,
                )
            }
            ContentLayout(Modifier.fillMaxWidth()) {
                Button(
                    onClick = {
                        // The grant exists only from Android 12 on and is given in the system settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // On older versions no settings screen opens; onDismiss still runs, so
                            // the modal closes on every version.
                            context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                        }
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The button's label is the settings tab's string.
                    Text(stringResource(R.string.tab_settings))
                }
            }
        }
    }
}

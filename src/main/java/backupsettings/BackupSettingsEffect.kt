/*
 * Logs the parameterless "backup_settings" analytics event through Firebase Analytics.
 */
package backupsettings

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

suspend fun BackupSettingsEffect() = Firebase.analytics.logEvent("backup_settings") {}

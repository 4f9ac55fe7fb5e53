/*
 * Reports whether reminders can be delivered by checking the notification and exact-alarm
 * permissions against the running Android version.
 */
package app.alarm

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
class AndroidReminderPermissions(
    private val context: Context,
) : ReminderPermissions {
    /**
     * Android versions before 13 have no runtime notification permission, so this returns true
     * without checking.
     */
    override fun canPostNotifications(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * The exact-alarm permission exists only from Android 12, so older versions report true.
     */
    override fun canScheduleExactAlarms(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
}

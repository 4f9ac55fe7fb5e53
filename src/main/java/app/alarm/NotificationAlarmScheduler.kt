/*
 * Delivers reminder notifications later by putting a built notification into a broadcast intent
 * and setting an exact wake-up alarm for it. Construction registers one high-importance channel
 * per notification type, each with its own sound, and scheduleAlarm must post to the matching
 * channel id for that sound to play. Each scheduled alarm takes the next id as its broadcast
 * request code, and its PendingIntent is kept so cancelAll can cancel the alarms, dismiss shown
 * notifications and reset the id counter.
 */
package app.alarm

import androidx.compose.ui.graphics.toArgb
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bratavia.aeromatic.MainActivity
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.notification.AlarmNotificationPublisher
import config.featureflag.FeatureFlagManager
import app.ui.theme.ColorPalette
import kotlin.time.Duration

class NotificationAlarmScheduler(
    private val context: Context,
    private val featureFlagManager: FeatureFlagManager,
) : AlarmScheduler {
    /**
     * Request code and notification id for the next alarm, incremented once per scheduled alarm
     * and reset to 0 by cancelAll.
     */
    private var nextAlarmId = 0
    /**
     * Broadcasts registered with AlarmManager, kept so cancelAll can cancel each one; it only
     * grows until cancelAll clears it.
     */
    private val pendingIntents = mutableSetOf<PendingIntent>()

    /**
     * Creating a channel whose id already exists does not change its sound, so changing a sound
     * below takes effect only under a new channel id.
     */
    init {
        val audioAttributes =
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        // One channel per notification type, each with its own sound
        for (notificationType in NotificationType.values()) {
            // Builds a URI to a raw sound resource in this app's package, chosen per notification
            // type.
            val soundUri = Uri.parse(
                "android.resource://${context.packageName}/raw/${
                    when (notificationType) {
                        NotificationType.TIMER -> "timer_advance"
                        NotificationType.GROUP -> "timer_complete"
                    }
                }",
            )
            // These ids must match the ones chosen in scheduleAlarm, or notifications would be
            // posted to a channel that was never created.
            val channelId = when (notificationType) {
                NotificationType.TIMER -> "com.example.app.notification.timer"
                NotificationType.GROUP -> "com.example.app.notification.group"
            }
            val name = when (notificationType) {
                NotificationType.TIMER -> "Timer Complete"
                NotificationType.GROUP -> "Group Complete"
            }
            NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH,
            ).apply { setSound(soundUri, audioAttributes) }
                .also { channel ->
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .createNotificationChannel(channel)
                }
        }
    }

    override fun scheduleAlarm(
        time: Duration,
        title: String,
        text: String,
        type: NotificationType,
    ) {
        // When the notification is tapped, REORDER_TO_FRONT brings an existing MainActivity to the
        // front instead of starting a new one.
        val mainActivityIntent = Intent(context, MainActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
        // The fixed request code gives every notification the same tap target.
        val pendingMainActivityIntent = PendingIntent.getActivity(
            context,
            RC_MAIN_ACTIVITY,
            mainActivityIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification =
            NotificationCompat.Builder(
                context,
                when (type) {
                    NotificationType.TIMER -> "com.example.app.notification.timer"
                    NotificationType.GROUP -> "com.example.app.notification.group"
                },
            )
                .apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(title)
                    setContentText(text)
                    // Priority applies on versions without channels; on versions with channels,
                    // the channel importance set in init is used instead.
                    priority = NotificationCompat.PRIORITY_MAX
                    setContentIntent(pendingMainActivityIntent)

                    // Tapping the notification also dismisses it.
                    setAutoCancel(true)

                    // A notification still showing is removed 60000 ms, that is one minute, after
                    // it is posted.
                    setTimeoutAfter(60000L)

                    color = ColorPalette.swatch01.toArgb()
                }
                .build()
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Schedule only when exact alarms are allowed and notifications are enabled
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                // Post-increment gives the first alarm id 0, the next 1, and so on; distinct
                // request codes keep each broadcast PendingIntent separate.
                val notificationId = nextAlarmId++
                val notificationIntent =
                    Intent(context, AlarmNotificationPublisher::class.java).apply {
                        putExtra("notification_id", notificationId)
                        putExtra("notification", notification)
                    }
                // FLAG_CANCEL_CURRENT discards any existing PendingIntent with this request code
                // so the new extras are used, for example when id 0 is handed out again after
                // cancelAll.
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                    )
                // Wall-clock time that wakes the device. The target is now plus the delay, not an
                // absolute time.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time.inWholeMilliseconds,
                    pendingIntent,
                )
                pendingIntents.add(pendingIntent)
            }
        }
    }

    /**
     * Dismisses every notification this app is currently showing, not only those from this
     * scheduler, then cancels the tracked alarms.
     */
    override fun cancelAll() {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancelAll()
        // Ids start again at 0; the stored alarms that used them are cancelled below.
        nextAlarmId = 0
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Only alarms set through this instance are cancelled, since the set lives in memory and
        // is lost with the process.
        pendingIntents.forEach(alarmManager::cancel)
        pendingIntents.clear()
    }

    companion object {
        /**
         * Request code for the shared tap intent that opens MainActivity.
         */
        private const val RC_MAIN_ACTIVITY = 1
    }
}

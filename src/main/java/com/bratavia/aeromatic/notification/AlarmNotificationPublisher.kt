/*
 * Posts a notification that arrives inside a broadcast intent. It reads an id and a Notification
 * parcel from the extras and hands both to NotificationManagerCompat. It does nothing when no
 * notification is attached.
 */
package com.bratavia.aeromatic.notification

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class AlarmNotificationPublisher : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id falls back to 0, so notifications sent without one replace each other.
        val notificationId = intent.getIntExtra("notification_id", 0)

        val notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("notification", Notification::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Notification>("notification")
            }
        if (notification != null) {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }
    }
}

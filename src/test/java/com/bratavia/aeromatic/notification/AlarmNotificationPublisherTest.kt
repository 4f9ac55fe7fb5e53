/*
 * Calls AlarmNotificationPublisher.onReceive twice with the application context, first with a
 * notification id and a Notification extra and then with only an id. Robolectric's shadow
 * NotificationManager then shows that only one notification was posted, under id 3 and on the
 * channel it was built with.
 */
package com.bratavia.aeromatic.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmNotificationPublisherTest {
    @Test
    fun theAlarmsNotificationIsPostedUnderItsIdAndAnIntentWithoutOneIsDropped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val notification = Notification.Builder(context, "com.example.app.notification.group").setContentTitle("Done").build()
        AlarmNotificationPublisher().onReceive(context, Intent().putExtra("notification_id", 3).putExtra("notification", notification))
        // This intent has no "notification" extra, so nothing is posted under id 4 and the count
        // stays at 1.
        AlarmNotificationPublisher().onReceive(context, Intent().putExtra("notification_id", 4))

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertEquals(1, manager.size())
        assertEquals("com.example.app.notification.group", manager.getNotification(3).channelId)
    }
}

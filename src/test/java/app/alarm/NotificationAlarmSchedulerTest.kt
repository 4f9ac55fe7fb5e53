/*
 * Drives NotificationAlarmScheduler through Robolectric's shadow AlarmManager and
 * NotificationManager. The test schedules alarms, reads the shadow's pending alarms, fires them by
 * hand, idles the main looper, and then inspects the posted notifications.
 */
package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import config.featureflag.FeatureFlagManager
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** An exact alarm per scheduled interval, cancelled together; each posts its notification on its type's channel. */
@RunWith(RobolectricTestRunner::class)
class NotificationAlarmSchedulerTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun alarmsPerIntervalNotifyOnTheirTypesChannelAndAreCancelledTogether() {
        // Makes AlarmManager report that exact alarms may be scheduled, for the scheduler under
        // test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val scheduler = NotificationAlarmScheduler(application, FeatureFlagManager(application, MainScope()))
        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java))
        // Taken before scheduling, so each trigger time minus this value is at least the requested
        // delay. The 1000 ms allowance covers time spent before each scheduleAlarm call; for
        // example, 30 seconds must land between 30000 and 31000.
        val before = System.currentTimeMillis()
        scheduler.scheduleAlarm(30.seconds, "Next step", "Pour", NotificationType.TIMER)
        scheduler.scheduleAlarm(90.seconds, "Done brewing", "Enjoy", NotificationType.GROUP)

        // Sorting by trigger time puts the 30-second timer alarm first, whatever order the shadow
        // stores them in. The destructuring also needs at least two pending alarms.
        val (timer, group) = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        assertTrue(timer.triggerAtTime - before in 30_000L..31_000L)
        assertTrue(group.triggerAtTime - before in 90_000L..91_000L)

        alarms.fireAlarm(timer)
        alarms.fireAlarm(group)
        // Idling the main looper delivers the fired alarms, so the notifications are posted before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(mapOf("Next step" to "com.example.app.notification.timer", "Done brewing" to "com.example.app.notification.group"),
            posted.associate { it.extras.getString(Notification.EXTRA_TITLE) to it.channelId })

        // One fresh alarm is pending when cancelAll runs, so the empty check shows that it also
        // removes alarms set after earlier ones fired.
        scheduler.scheduleAlarm(30.seconds, "Next step", "Pour", NotificationType.TIMER)
        scheduler.cancelAll()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}

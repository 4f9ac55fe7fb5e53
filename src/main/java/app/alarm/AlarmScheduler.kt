/*
 * Contract for scheduling delayed alarm notifications and cancelling all of them.
 */
package app.alarm

import kotlin.time.Duration

interface AlarmScheduler {
    fun scheduleAlarm(time: Duration, title: String, text: String, type: NotificationType)

    fun cancelAll()
}

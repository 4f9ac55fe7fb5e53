package app.alarm

/**
 * Schedules titled notifications and clears all pending ones.
 */
interface AlarmScheduler {
    fun scheduleAlarm(timeMillis: Long, title: String, body: String, type: NotificationType)

    fun cancelAll()
}

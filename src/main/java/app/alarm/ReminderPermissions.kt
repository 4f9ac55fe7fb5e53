/*
 * Permission checks that decide whether reminders can be posted and scheduled exactly.
 */
package app.alarm

interface ReminderPermissions {
    fun canPostNotifications(): Boolean

    fun canScheduleExactAlarms(): Boolean
}

package app.alarm

/** The kind of brew notification: a timer done or a timer group done. Each has its channel and sound. */
enum class NotificationType {
    TIMER,
    GROUP,
}

package app.manager

/** A modal shown at start, one at a time (StartupModalManager). */
enum class StartupModal {
    FORCE_UPGRADE,
    WELCOME,
    ALARM_PERMISSION,
    NOTIFICATION_PERMISSION,
}

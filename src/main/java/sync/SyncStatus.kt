package sync

/** The account sync's state, shown on the settings and backup screens. */
enum class SyncStatus {
    SYNCING,
    UP_TO_DATE,
    ERROR,
    DISABLED,
}

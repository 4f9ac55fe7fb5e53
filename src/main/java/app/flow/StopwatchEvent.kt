package app.flow

/** What the Stopwatch reports on its event flow. */
enum class StopwatchEvent {
    ALL_DONE,
    GROUP_DONE,
    RESET,
}

package app.flow

import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * API interface for Stopwatch
 */
interface StopwatchApi {
    // Methods
    /** Starts or resumes the stopwatch. */
    fun start()

    /** Pauses the stopwatch if it is running. */
    fun pause()

    /** Notifies subscribers that the parent finished a group. */
    fun markGroupDone(isLastGroup: Boolean)

    /** Resets the stopwatch to zero and clears paused state. */
    fun reset()

    /** Returns the current elapsed time. */
    fun getElapsedTime(): Duration

    /** Returns the current running state. */
    fun getRunning(): StateFlow<Boolean>

    /** Returns a flow of stopwatch events (RESET, GROUP_DONE, ALL_DONE). */
    fun getEvents(): SharedFlow<StopwatchEvent>

    /** Current elapsed time as a Duration. */
    fun getElapsed(): StateFlow<Duration>
}

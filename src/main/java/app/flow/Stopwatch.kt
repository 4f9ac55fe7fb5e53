package app.flow

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Centralized stopwatch service that can be used throughout the app.
 */
class Stopwatch(
    val scope: CoroutineScope
) : StopwatchApi {
    private val elapsedState = MutableStateFlow(Duration.ZERO)
    private val _elapsed = elapsedState.asStateFlow()
    var tickJob: Job? = null
    // Start time in epoch millis, shifted forward by time spent paused
    private var elapsedOffset = 0L
    // Epoch millis at which the stopwatch was paused, 0 if not paused
    private var pausedAt = 0L

    // Events for other components to react to
    private val _events = MutableSharedFlow<StopwatchEvent>()
    private val events = _events.asSharedFlow()

    // Whether the stopwatch is currently running
    private val runningState = MutableStateFlow(false)
    private val _running = runningState.asStateFlow()

    /** Notifies subscribers that the parent finished a group. */
    override fun markGroupDone(isLastGroup: Boolean) {
        // emit suspends, so it runs in a coroutine. With no subscriber at that moment, the event
        // is lost.
        scope.launch {
            if (isLastGroup) {
                _events.emit(StopwatchEvent.ALL_DONE)
            } else {
                _events.emit(StopwatchEvent.GROUP_DONE)
            }
        }
    }

    /** Pauses the stopwatch if it is running. */
    override fun pause() {
        // Skipping when not running keeps a second pause from moving pausedAt forward.
        if (!_running.value) {
            return
        }
        tickJob?.cancel()
        tickJob = null
        // start() resumes from this mark only while it is above elapsedOffset.
        pausedAt = Instant.now().toEpochMilli()
        runningState.value = false
    }

    /** Resets the stopwatch to zero and clears paused state. */
    override fun reset() {
        tickJob?.cancel()
        tickJob = null
        runningState.value = false
        elapsedState.value = Duration.ZERO
        elapsedOffset = 0L
        pausedAt = 0L
        // The event goes out after the state is cleared, so subscribers already see zero elapsed
        // time.
        scope.launch {
            _events.emit(StopwatchEvent.RESET)
        }
    }

    /** Starts or resumes the stopwatch. */
    override fun start() {
        if (_running.value) {
            return
        }
        // pausedAt minus the shifted start is the time run before pausing. Started at 1000 and
        // paused at 4000 gives 3000 ms; resuming at 10000 sets the offset to 7000, so elapsed
        // continues from 3000. After reset both are 0, so this starts fresh.
        elapsedOffset = if (pausedAt > elapsedOffset) {
            val pausedDuration = pausedAt - elapsedOffset
            Instant.now().toEpochMilli() - pausedDuration
        } else {
            Instant.now().toEpochMilli()
        }
        pausedAt = 0L
        runningState.value = true
        // Keeps a single tick loop running at a time.
        tickJob?.cancel()
        tickJob = scope.launch {
            runTicker()
        }
    }

    /** Updates the elapsed time every 20 ms until the calling coroutine is cancelled. */
    suspend fun runTicker() {
        while (currentCoroutineContext().isActive) {
            // Elapsed time is read from the clock on each tick, not summed from the delays, so
            // late ticks do not add drift.
            val elapsed = Instant.now().toEpochMilli() - elapsedOffset
            elapsedState.value = elapsed.toDuration(DurationUnit.MILLISECONDS)
            delay(20)
        }
    }

    override fun getRunning(): StateFlow<Boolean> = _running
    override fun getEvents(): SharedFlow<StopwatchEvent> = events
    override fun getElapsed(): StateFlow<Duration> = _elapsed
    /**
     * This is the last tick's value, up to about 20 ms old while running.
     */
    override fun getElapsedTime(): Duration = elapsedState.value
}

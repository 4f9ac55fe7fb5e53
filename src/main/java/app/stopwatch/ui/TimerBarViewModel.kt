package app.stopwatch.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.StopwatchApi
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * ViewModel for the timer bar control.
 *
 * Backed by an [StopwatchApi] instance to source the current tick flow & current running state.
 */
class TimerBarViewModel(
  val stopwatch: StopwatchApi
) : ViewModel() {
  val isRunning = mutableStateOf(false)

  val running: Flow<Boolean> = stopwatch.getRunning()

  /**
   * Returns the elapsed value as formatted time string.
   */
  val formattedTime = TimerTextFlow(stopwatch.getElapsed())

  init {
    // Runs in viewModelScope, so collection stops when the ViewModel is cleared; isRunning follows
    // the stopwatch's running state.
    viewModelScope.launch {
      stopwatch
        .getRunning()
        .collect(RunningStateCollector(this@TimerBarViewModel))
    }
  }

  /**
   * Factory for building [TimerBarViewModel] instances.
   */
  interface Factory {
    fun create(stopwatch: StopwatchApi): TimerBarViewModel
  }

  class TimerTextFlow(
    private val upstream: Flow<Duration>
  ) : Flow<String> {
    class TimerTextMapper(
      private val collector: FlowCollector<String>
    ) : FlowCollector<Duration> {
      override suspend fun emit(value: Duration) {
        // Expand into minutes, seconds & tenths of a second.
        val millis = value.inWholeMilliseconds
        // Example: 125340 ms gives 2 minutes, 125 % 60 = 5 seconds, 340 / 100 = 3 tenths, so
        // "2:05.3". Minutes are not wrapped at 60.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val tenths = TimeUnit.MILLISECONDS.toMillis(millis) % 1000 / 100
        val formatted = "%d:%02d.%d".format(minutes, seconds, tenths)
        collector.emit(formatted)
      }
    }

    /**
     * Cold: each collector starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
      upstream.collect(TimerTextMapper(collector))
    }
  }

  class RunningStateCollector(
    private val viewModel: TimerBarViewModel,
  ) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      viewModel.isRunning.value = value
    }
  }
}

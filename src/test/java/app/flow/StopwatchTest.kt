/*
 * Runs the real Stopwatch on Dispatchers.Default with wall-clock sleeps. One test drives start,
 * pause, resume and reset, and checks the elapsed time and TimerBarViewModel's isRunning. The
 * other collects the first three events sent by markGroupDone and reset.
 */
package app.flow

import android.app.Application
import android.os.Looper
import app.stopwatch.ui.TimerBarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopwatchTest {
    private val stopwatch = Stopwatch(CoroutineScope(Dispatchers.Default))

    @Test
    fun startPauseResumeAndResetMoveTheElapsedTimeAndTheBarsPlayState() {
        val bar = TimerBarViewModel(stopwatch)
        // Robolectric's paused main looper runs queued work only when idled, so it is idled after
        // each sleep before the bar is read.
        val mainLooper = shadowOf(Looper.getMainLooper())
        stopwatch.start()
        Thread.sleep(150)
        mainLooper.idle()
        assertTrue(stopwatch.getRunning().value && bar.isRunning.value)
        stopwatch.pause()
        val paused = stopwatch.getElapsedTime()
        // After 150 ms running, at least 100 ms is required, which leaves room for scheduling
        // delay.
        assertTrue(paused.inWholeMilliseconds >= 100)
        Thread.sleep(100)
        mainLooper.idle()
        assertEquals(paused, stopwatch.getElapsedTime())
        assertFalse(bar.isRunning.value)

        // Resuming goes on from the paused time, not from the time spent paused.
        stopwatch.start()
        Thread.sleep(60)
        assertTrue(stopwatch.getElapsedTime() > paused)
        // The bound is the paused time plus the 100 ms spent paused plus the 60 ms run; elapsed
        // time reaching it would mean the paused span was counted.
        assertTrue(stopwatch.getElapsedTime().inWholeMilliseconds < paused.inWholeMilliseconds + 100 + 60)
        stopwatch.reset()
        assertEquals(Duration.ZERO, stopwatch.getElapsedTime())
    }

    @Test
    fun resetAndGroupMarksAreSentAsEvents() = runBlocking {
        // The collector starts first and gets 50 ms to subscribe before any event is sent; take(3)
        // ends the collection so await returns.
        val events = async(Dispatchers.Default) { stopwatch.getEvents().take(3).toList() }
        Thread.sleep(50)
        stopwatch.markGroupDone(isLastGroup = false)
        // The short sleeps keep the three calls apart in time so their order is the one collected.
        Thread.sleep(20)
        stopwatch.markGroupDone(isLastGroup = true)
        Thread.sleep(20)
        stopwatch.reset()
        assertEquals(listOf(StopwatchEvent.GROUP_DONE, StopwatchEvent.ALL_DONE, StopwatchEvent.RESET), events.await())
    }
}

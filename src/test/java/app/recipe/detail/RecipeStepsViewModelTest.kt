/*
 * Tests RecipeStepsViewModel's timer groups, sounds and background alarms against a stopwatch
 * whose elapsed time and running state the test writes directly. Beeper and AlarmScheduler are
 * in-line objects that record into sounds, alarms and cancels; the repository, settings and
 * formatters are real. at() moves the stopwatch time and idles Robolectric's main looper, so the
 * view model's reaction runs before the test asserts.
 */
package app.recipe.detail

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.alarm.AlarmScheduler
import app.alarm.NotificationType
import app.flow.SettingsStore
import app.flow.StopwatchApi
import app.flow.StopwatchEvent
import app.recipe.repository.RecipeRepositoryImpl
import app.support.Beeper
import app.support.UnitConverterImpl
import app.support.UnitFormatterImpl
import app.sync.ClockSource
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class RecipeStepsViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val settings = SettingsStore(application)

    /** A stopwatch whose time and running state the test sets. */
    private class TestStopwatch : StopwatchApi {
        val runningState = MutableStateFlow(false)
        val elapsedState = MutableStateFlow(Duration.ZERO)
        val eventFlow = MutableSharedFlow<StopwatchEvent>()
        // Records isLastGroup for each markGroupDone call, so [false, true] means the first group
        // ended, then the last.
        val groupMarks = mutableListOf<Boolean>()
        override fun start() { runningState.value = true }
        override fun pause() { runningState.value = false }
        override fun markGroupDone(isLastGroup: Boolean) { groupMarks += isLastGroup }
        // Only zeroes the time and sends no event; the running state is untouched, and the test
        // emits RESET itself.
        override fun reset() { elapsedState.value = Duration.ZERO }
        override fun getElapsedTime() = elapsedState.value
        override fun getRunning() = runningState
        override fun getEvents() = eventFlow
        override fun getElapsed() = elapsedState
    }

    private val stopwatch = TestStopwatch()
    private val sounds = mutableListOf<String>()
    private val alarms = mutableListOf<Pair<Duration, NotificationType>>()
    /**
     * Counts cancelAll calls.
     */
    private var cancels = 0

    // A, B and C share timer t1 (60 s) then t2 (30 s); D has no timer and closes the group; E starts another.
    private val recipe = Recipe(
        id = "r", creationDate = Date(0), modificationDate = Date(0), title = "R",
        steps = listOf(RecipeStep("a", "A", timerID = "t1"), RecipeStep("b", "B", timerID = "t1"),
            RecipeStep("c", "C", timerID = "t2"), RecipeStep("d", "D"), RecipeStep("e", "E", timerID = "t1")),
        timers = listOf(RecipeTimer("t1", "Pour", 60.0), RecipeTimer("t2", "Wait", 30.0)),
    )

    private val viewModel = RecipeStepsViewModel(
        object : Beeper {
            override fun playAdvance() { sounds += "advance" }
            override fun playComplete() { sounds += "complete" }
        },
        object : FeatureFlagSource {
            override val updates = MutableSharedFlow<Unit>()
            override fun getBoolean(key: FeatureFlag) = false
            override fun isOverridden(key: FeatureFlag) = false
            override suspend fun setOverride(key: FeatureFlag, value: String?) {}
            override fun getString(key: FeatureFlag) = ""
            override fun getInt(key: FeatureFlag) = 0
        },
        object : AlarmScheduler {
            override fun scheduleAlarm(time: Duration, title: String, text: String, type: NotificationType) { alarms += time to type }
            override fun cancelAll() { cancels++ }
        },
        RecipeRepositoryImpl(object : ClockSource {
            override fun now() = Date(0)
            override fun performSync() {}
        }, application),
        settings, UnitFormatterImpl(UnitConverterImpl(), application), application, recipe, stopwatch,
    )

    /**
     * Sets the elapsed time in seconds; e.g. at(89.9) then at(90.1) crosses the 90 s end of the
     * first group.
     */
    private fun at(seconds: Double) {
        stopwatch.elapsedState.value = seconds.seconds
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun timerSounds(on: Boolean) {
        runBlocking { settings.setTimerSounds(on) }
        // The view model takes the stored value on the main looper, once the store's flow has it.
        while (viewModel.settings.timerSounds != on) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun stepsWithTimersFormGroupsOfIntervalsAndAResetAfterAGroupEndsSelectsTheNext() {
        viewModel.updateTimerGroups()
        // Each interval flattens to its id, first and last step index, start and end second.
        val groups = viewModel.timerGroups.map { group -> group.intervals.map { listOf(it.id, it.stepIndices.lower, it.stepIndices.upper, it.startTime, it.endTime) } }
        // A and B share t1, so steps 0..1 run 0–60 s; C's t2 follows at 60–90 s. D has no timer
        // and ends the group, so E's t1 starts a second group at 0.
        assertEquals(listOf(listOf(listOf("t1", 0, 1, 0.0, 60.0), listOf("t2", 2, 2, 60.0, 90.0)), listOf(listOf("t1", 4, 4, 0.0, 60.0))), groups)
        assertEquals(viewModel.timerGroups.first(), viewModel.getSelectedTimerGroup())

        at(89.9)
        at(90.1)
        at(91.0)
        // Crossing 90 s marks the first group done once, with isLastGroup false, even though time
        // moves on to 91 s.
        assertEquals(listOf(false), stopwatch.groupMarks)
        runBlocking { stopwatch.eventFlow.emit(StopwatchEvent.RESET) }
        shadowOf(Looper.getMainLooper()).idle()
        // After RESET the selection moves to the group after the one that ended.
        assertEquals(viewModel.timerGroups.last(), viewModel.getSelectedTimerGroup())
        at(60.5)
        // 60.5 s passes the 60 s end of the last group, so its mark is true.
        assertEquals(listOf(false, true), stopwatch.groupMarks)

        // A last step whose timer is no longer among the recipe's timers still leaves the group before it.
        viewModel.recipe = recipe.copy(steps = recipe.steps.take(1) + RecipeStep("x", "X", timerID = "gone"))
        viewModel.updateTimerGroups()
        // The "gone" timer is not among the recipe's timers, so only step A's t1 group remains.
        assertEquals(listOf(listOf("t1")), viewModel.timerGroups.map { group -> group.intervals.map { it.id } })
    }

    @Test
    fun soundsPlayAtANewIntervalAndTheGroupsEndOnlyWhenTimerSoundsAreOn() {
        viewModel.updateTimerGroups()
        stopwatch.runningState.value = true
        timerSounds(false)
        at(60.5)
        at(90.5)
        assertEquals(emptyList<String>(), sounds)

        // Time goes back to 0 before sounds are turned on, so the next crossings happen again.
        at(0.0)
        timerSounds(true)
        at(60.5)
        at(90.5)
        // 60.5 s enters t2 and plays "advance"; 90.5 s ends the group and plays "complete".
        assertEquals(listOf("advance", "complete"), sounds)
    }

    @Test
    fun pausingWhileRunningSchedulesAnAlarmPerComingIntervalAndResumingCancelsThem() {
        viewModel.updateTimerGroups()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // ShowTimerNotifications is composed in an activity with a real lifecycle, so pause and
        // resume reach it.
        activity.get().setContent { ShowTimerNotifications(viewModel) }
        viewModel.isRunning = true
        viewModel.settings = viewModel.settings.copy(backgroundNotifications = true)
        at(10.0)
        activity.pause()
        // At 10 s the alarms cover what is left: t1 ends at 60 s, giving 50 s, TIMER; the group
        // ends at 90 s, giving 80 s, GROUP.
        assertEquals(listOf(50.seconds to NotificationType.TIMER, 80.seconds to NotificationType.GROUP), alarms)
        activity.resume()
        // cancels counts every cancelAll made during the pause and the resume together.
        assertEquals(2, cancels)
    }
}

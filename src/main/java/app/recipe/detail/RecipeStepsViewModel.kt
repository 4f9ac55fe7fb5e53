/*
 * Drives a recipe's step-by-step timer screen: it turns the recipe's steps into display text and
 * into groups of timed intervals, tracks the selected group, and follows a stopwatch. Stopwatch
 * time passes through a truncated, de-duplicated flow that feeds both the active-interval flow and
 * a collector, which stores the time and, once, marks the group done after its last interval ends.
 * Repository updates for the same recipe replace it and rebuild the groups. Selecting another
 * group resets the stopwatch and the done flag, and four further jobs are started with this view
 * model.
 */
package app.recipe.detail

import android.app.Application
import android.util.Range
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmScheduler
import app.flow.SettingsEditor
import app.flow.StopwatchApi
import app.recipe.repository.RecipeRepository
import app.recipe.steps.toRecipeStepItem
import app.support.Beeper
import app.support.UnitFormatter
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTimerGroup
import com.bratavia.aeromatic.model.RecipeTimerInterval
import com.bratavia.aeromatic.model.RepositoryEventType
import com.bratavia.aeromatic.model.Settings
import config.featureflag.FeatureFlagSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RecipeStepsViewModel @AssistedInject constructor(
    val audioPlayer: Beeper,
    private val featureFlagManager: FeatureFlagSource,
    val localNotificationManager: AlarmScheduler,
    private val recipeRepository: RecipeRepository,
    val settingsFlow: SettingsEditor,
    private val unitFormatter: UnitFormatter,
    app: Application,
    @Assisted var recipe: Recipe,
    @Assisted val stopwatch: StopwatchApi,
) : AndroidViewModel(app) {

    val stepItems = mutableStateOf<List<String>>(emptyList())

    var timerGroups = emptyList<RecipeTimerGroup>()
        private set

    private val selectedTimerGroup = mutableStateOf<RecipeTimerGroup?>(null)

    private val elapsedTime = mutableStateOf(0.seconds)

    val tickInterval = 100.milliseconds

    // Elapsed stopwatch time truncated to whole ticks
    private val elapsedTimeFlow =
        stopwatch.getElapsed().map { ms ->
            (ms.inWholeMilliseconds / tickInterval.inWholeMilliseconds * tickInterval.inWholeMilliseconds)
                .toDuration(DurationUnit.MILLISECONDS)
        }.distinctUntilChanged()

    /**
     * Set once the selected group's last interval has passed and cleared by selectTimerGroup, so
     * markGroupDone fires at most once per selection.
     */
    var alertSent = false

    /**
     * Picks the first interval of the selected group whose end, in seconds, is still ahead; for
     * example, with ends at 30 and 60 s, an elapsed time of 45 s gives the second interval. Zero
     * elapsed time or a time past the last end gives null.
     */
    val activeIntervalFlow = elapsedTimeFlow.map { elapsedTime ->
        if (elapsedTime > Duration.ZERO)
            getSelectedTimerGroup()?.intervals?.firstOrNull { elapsedTime < it.endTime.seconds }
        else
            null
    }.distinctUntilChanged()

    var isRunning = false

    /**
     * Read once here; updateTimerGroups uses it to format the step text.
     */
    var settings: Settings = settingsFlow.getSettings()

    init {
        viewModelScope.launch {
            // Only UPDATE events for this recipe's id replace the recipe and rebuild the groups;
            // all other events are ignored.
            recipeRepository.stateFlow.collect { event ->
                if (event.type == RepositoryEventType.UPDATE
                    && event.item.id == recipe.id
                ) {
                    recipe = event.item
                    updateTimerGroups()
                }
            }
        }

        viewModelScope.launch {
            elapsedTimeFlow.collect {
                // Stored before the alertSent check, so the shown time keeps updating after the
                // group is done.
                elapsedTime.value = it

                if (alertSent) {
                    return@collect
                }

                val lastTimerGroupEndTime =
                    getSelectedTimerGroup()?.intervals?.lastOrNull()?.endTime?.seconds

                // Uses a strict comparison: with a last end of 60 s, a tick at 60.0 s does nothing
                // and the 60.1 s tick marks the group done.
                if (
                    lastTimerGroupEndTime != null &&
                    getElapsedTime() > lastTimerGroupEndTime
                ) {
                    val isLastGroup = getSelectedTimerGroup() == timerGroups.lastOrNull()
                    stopwatch.markGroupDone(
                        isLastGroup = isLastGroup,
                    )

                    alertSent = true
                }
            }
        }

        // These jobs run in viewModelScope, so they are cancelled when the view model is cleared.
        viewModelScope.launch { RecipeStepsStopwatchJob(this@RecipeStepsViewModel) }

        viewModelScope.launch { RecipeStepsStopwatchStateJob(this@RecipeStepsViewModel) }

        viewModelScope.launch { RecipeStepsTimerSoundsJob(this@RecipeStepsViewModel) }

        viewModelScope.launch { RecipeStepsSettingsJob(this@RecipeStepsViewModel) }
    }

    /**
     * Rebuilds both the step texts and the timer groups from the current recipe and settings, then
     * makes sure the selection points at a group that still exists.
     */
    fun updateTimerGroups() {
        val context = getApplication<Application>()
        stepItems.value =
            recipe.steps.map { toRecipeStepItem(unitFormatter, it, context, settings).text }

        // Create a list of timer groups
        val timerGroups = mutableListOf<RecipeTimerGroup>()
        var currentGroup = mutableListOf<RecipeTimerInterval>()
        // Start offset, in seconds, of the next interval within the current group.
        var currElapsed = 0.0

        // Steps whose timerID matches no timer are skipped; if two timers share an id, the last
        // one wins.
        val timersById = recipe.timers.associateBy { it.id }
        recipe.steps.forEachIndexed { i, step ->
            if (step.timerID != null) {
                timersById[step.timerID]?.let { timer ->
                    var intervalStart = i

                    // If the last interval is the same timer on the previous step, merge them;
                    // otherwise start a new one.
                    currentGroup.lastOrNull()?.let { lastInterval ->
                        if (
                            lastInterval.id == timer.id &&
                            lastInterval.stepIndices.upper == i - 1
                        ) {
                            // Consecutive steps on the same timer become one interval; for
                            // example, steps 0 and 1 both on timer A give a range of 0 to 1.
                            intervalStart = lastInterval.stepIndices.lower
                            currentGroup.removeLast()
                        }
                    }

                    // Create the interval
                    val interval = RecipeTimerInterval(
                        timer.id,
                        Range(intervalStart, i),
                        timer.label,
                        currElapsed,
                        currElapsed + timer.duration,
                    )
                    currentGroup.add(interval)

                    // If the next step has a timer, advance the clock only when it changes to a
                    // different timer; if it has none, close the group and restart the clock.
                    recipe.steps.getOrNull(i + 1)?.let { nextStep ->
                        if (nextStep.timerID != null) {
                            // The clock only advances when the timer changes. For example, with A
                            // (30 s) on steps 0 and 1 and B (20 s) on step 2, A spans 0–30 and B
                            // spans 30–50.
                            if (nextStep.timerID != timer.id) {
                                currElapsed += timer.duration
                            }
                        } else {
                            // A step without a timer ends the group, and the next group's clock
                            // starts again at zero.
                            timerGroups += RecipeTimerGroup(
                                intervals = currentGroup,
                            )
                            currentGroup = mutableListOf()
                            currElapsed = 0.0
                        }
                    } ?: run {
                        // On the final step, the group is closed.
                        timerGroups.add(
                            RecipeTimerGroup(
                                intervals = currentGroup,
                            )
                        )
                        currentGroup = mutableListOf()
                    }
                }
            }
        }
        // Catches a group left open, such as when the last step names a timer that is not in the
        // recipe.
        if (currentGroup.isNotEmpty()) {
            timerGroups += RecipeTimerGroup(
                intervals = currentGroup,
            )
        }
        this.timerGroups = timerGroups

        // Keeps the current selection if an equal group still exists; otherwise it selects the
        // first group, or null when there are none.
        if (getSelectedTimerGroup() == null || timerGroups.contains(getSelectedTimerGroup()).not()) {
            selectedTimerGroup.value = timerGroups.firstOrNull()
        }
    }

    fun getSelectedTimerGroup() = selectedTimerGroup.value

    fun getElapsedTime() = elapsedTime.value

    fun selectTimerGroup(timerGroup: RecipeTimerGroup) {
        // Reselecting the same group does not reset the stopwatch.
        if (timerGroup == getSelectedTimerGroup()) return

        alertSent = false
        stopwatch.reset()
        selectedTimerGroup.value = timerGroup
    }

    /**
     * Only the recipe and stopwatch are supplied per instance; the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface RecipeStepsViewModelFactory {
        fun create(
            recipe: Recipe,
            stopwatch: StopwatchApi,
        ): RecipeStepsViewModel
    }
}

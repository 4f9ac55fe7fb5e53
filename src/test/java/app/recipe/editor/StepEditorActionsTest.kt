/*
 * Checks the recipe editor's step and timer actions on snapshot-state lists. Each action is built
 * from the steps list, the timers list, the step it acts on and an update callback, and is then
 * invoked. The tests read the lists back to see which steps and timers are left and which timer id
 * each step holds.
 */
package app.recipe.editor

import androidx.compose.runtime.mutableStateListOf
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class StepEditorActionsTest {
    /**
     * An update callback that ignores both lists, so only the changes the actions make to the
     * lists themselves are checked.
     */
    private val noUpdate: (List<RecipeStep>, List<RecipeTimer>) -> Unit = { _, _ -> }

    @Test
    fun deletingAStepDropsOnlyTimersNoStepNames() {
        // Steps a and b share t1 and c alone holds t2. Deleting c leaves t2 with no step, while
        // deleting a still leaves b on t1, so the asserts expect t2 dropped and t1 kept.
        val steps = mutableStateListOf(RecipeStep("a", timerID = "t1"), RecipeStep("b", timerID = "t1"), RecipeStep("c", timerID = "t2"))
        val timers = mutableStateListOf(RecipeTimer("t1", "", 30.0), RecipeTimer("t2", "", 60.0))
        DeleteStepAction(steps, timers, steps[2], noUpdate)()
        // steps[0] is read after the first delete, when the list is a, b, so this deletes a.
        DeleteStepAction(steps, timers, steps[0], noUpdate)()
        assertEquals(listOf("b"), steps.map { it.id })
        assertEquals(listOf("t1"), timers.map { it.id })
    }

    @Test
    fun unlinkingClearsTheFollowingStepsOfTheSameTimerAndDropsIt() {
        val steps = mutableStateListOf(RecipeStep("a", timerID = "t1"), RecipeStep("b", timerID = "t1"), RecipeStep("c"))
        val timers = mutableStateListOf(RecipeTimer("t1", "", 30.0))
        // Unlinking from the first step of the t1 run also clears b, which follows it with the
        // same timer. c had no timer, so all three end null and t1 leaves the timers list.
        UnlinkTimerAction(steps, timers, steps[0], noUpdate)()
        assertEquals(listOf(null, null, null), steps.map { it.timerID })
        assertEquals(emptyList<RecipeTimer>(), timers.toList())
    }

    @Test
    fun addingAndLinkingTimers() {
        val steps = mutableStateListOf(RecipeStep("a"), RecipeStep("b"))
        val timers = mutableStateListOf<RecipeTimer>()
        // The new timer's id isn't fixed by the test, so it is read back from the list and
        // compared against itself with an empty name and duration 45.0.
        AddTimerToStepAction(steps, timers, steps[0], noUpdate)(45.0)
        val timer = timers.single()
        assertEquals(RecipeTimer(timer.id, "", 45.0), timer)
        assertEquals(timer.id, steps[0].timerID)
        // Linking the second step to the previous timer gives it the first step's timer id.
        LinkPreviousTimerAction(steps, timers, steps[1], noUpdate)()
        assertEquals(timer.id, steps[1].timerID)
        // This action takes timers before steps. singleOrNull over the filter requires exactly one
        // timer with duration 90.0.
        UpdateTimerDurationAction(timers, steps, steps[1], noUpdate)(90.0)
        assertNotNull(timers.singleOrNull { it.duration == 90.0 })
    }
}

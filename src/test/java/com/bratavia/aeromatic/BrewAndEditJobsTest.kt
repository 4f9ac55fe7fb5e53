package com.bratavia.aeromatic

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.media.SoundPool
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import app.support.SoundEffectPlayer
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import app.di.ActivityComponent
import java.time.Duration as JavaDuration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The brew timer and recipe-editing jobs (R5-R7, R9-R11, R16) through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BrewAndEditJobsTest {
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val singleton get() = (compose.activity.generatedComponent() as ActivityComponent).singleton

    private fun string(id: Int) = compose.activity.getString(id)

    /** Lets the stopwatch's wall clock run, then its 20 ms ticker (on the main looper) catch up. */
    private fun brewFor(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofMillis(100))
        compose.waitForIdle()
    }

    private fun openRecipe(title: String) {
        compose.waitForIdle()
        compose.onNode(hasText("Recipes") and hasClickAction()).performClick()
        waitFor("Classic Upright")
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        compose.onAllNodesWithText(title).onFirst().performClick()
        compose.waitForIdle()
    }

    // R5: start, stop and reset the brew stopwatch under a recipe.
    @Test
    fun stopwatchStartsStopsAndResets() {
        openRecipe("Classic Upright")
        compose.onNodeWithText("0:00.0").assertExists()
        compose.onNodeWithContentDescription(string(R.string.timer_button_start)).performClick()
        brewFor(1_200)
        compose.onNodeWithContentDescription(string(R.string.timer_button_pause)).performClick()
        compose.onNodeWithText("0:01", substring = true).assertExists()
        compose.onNodeWithContentDescription(string(R.string.timer_button_start)).assertExists()
        compose.onNodeWithText(string(R.string.timer_button_reset).uppercase()).performClick()
        compose.onNodeWithText("0:00.0").assertExists()
    }

    // R6: a recipe's timed steps form one group; the next interval's start and the group's end sound
    // (timer sounds are on by default).
    @Test
    fun timedStepsPlayTheAdvanceAndCompleteSounds() {
        val recipe = Recipe(
            id = "quick", title = "Quick Brew",
            steps = listOf(RecipeStep("a", "Bloom", timerID = "t1"), RecipeStep("b", "Steep", timerID = "t2"), RecipeStep("c", "Press")),
            timers = listOf(RecipeTimer("t1", "Bloom", 1.0), RecipeTimer("t2", "Steep", 1.0)),
        )
        val recipes = singleton.dataSourceProvider.get()
        runBlocking(Dispatchers.IO) { recipes.insertRecipe(recipe, RepositoryEventSource.USER) }
        openRecipe("Quick Brew")
        val sounds = shadowOf(SoundEffectPlayer::class.java.getDeclaredField("pool").apply { isAccessible = true }
            .get(singleton.syncFactory.get()) as SoundPool)
        compose.onNodeWithContentDescription(string(R.string.timer_button_start)).performClick()
        brewFor(1_300)
        assertTrue(sounds.wasResourcePlayed(R.raw.timer_advance))
        assertFalse(sounds.wasResourcePlayed(R.raw.timer_complete))
        brewFor(1_000)
        assertTrue(sounds.wasResourcePlayed(R.raw.timer_complete))
    }

    // R7: pausing the app while the timer runs schedules the coming interval's and the recipe end's
    // alarms (exact alarms allowed); the end's alarm posts its notification on the group channel;
    // resuming cancels them.
    @Test
    fun pausingWhileBrewingSchedulesAlarmsThatNotifyAndResumingCancelsThem() {
        runBlocking { singleton.preferenceStore.get().setBackgroundNotifications(true) }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        openRecipe("Championship Coarse")
        compose.onNodeWithContentDescription(string(R.string.timer_button_start)).performClick()
        brewFor(200)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        val alarms = shadowOf(compose.activity.getSystemService(AlarmManager::class.java))
        assertEquals(2, alarms.scheduledAlarms.size)

        alarms.fireAlarm(alarms.scheduledAlarms.maxBy { it.triggerAtTime })
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(compose.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("com.example.app.notification.group", posted.channelId)
        assertEquals(string(R.string.timer_done_brewing_title), posted.extras.getString(Notification.EXTRA_TITLE))

        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    private fun click(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }

    // R9: past the free recipes the Add button shows the gate; once paid, the form saves a new
    // recipe and opens it.
    @Test
    fun addRecipeBehindTheGateSavesANewRecipe() {
        val recipes = singleton.dataSourceProvider.get()
        runBlocking(Dispatchers.IO) {
            for (i in 1..3) recipes.insertRecipe(Recipe(id = "own$i", title = "Own $i"), RepositoryEventSource.USER)
        }
        compose.onNode(hasText("Recipes") and hasClickAction()).performClick()
        compose.onNodeWithContentDescription(string(R.string.add_recipe)).performClick()
        compose.passThePremiumGate()
        compose.onNode(hasText(string(R.string.edit_recipe_title)) and hasSetTextAction()).performTextInput("Morning Press")
        click(string(R.string.save))
        waitFor(string(R.string.timer_button_reset))
        compose.onAllNodesWithText("Morning Press").onLast().assertExists()
        val saved = runBlocking(Dispatchers.IO) { recipes.getAllRecipes() }.single { it.title == "Morning Press" }
        assertEquals(RecipeCategory.USER_CREATED, saved.category)
    }

    private val moreButton
        get() = hasClickAction() and !hasContentDescription(string(R.string.back)) and hasAnySibling(
            hasContentDescription(string(R.string.recipe_favorites_add)) or hasContentDescription(string(R.string.recipe_favorites_remove)))

    // R10: the more menu's Edit changes an own recipe's title, gives its step a timer and adds a
    // step; Save stores them.
    @Test
    fun editRecipeSavesTitleStepsAndTimers() {
        val recipes = singleton.dataSourceProvider.get()
        runBlocking(Dispatchers.IO) { recipes.insertRecipe(Recipe(id = "mine", title = "Edit Me", steps = listOf(RecipeStep("a", "Bloom"))), RepositoryEventSource.USER) }
        openRecipe("Edit Me")
        compose.onNode(moreButton).performClick()
        click(string(R.string.edit_recipe))
        waitFor(string(R.string.recipe_section_steps))
        compose.onNode(hasText(string(R.string.edit_recipe_title)) and hasSetTextAction()).performTextReplacement("Edited Brew")
        click(string(R.string.recipe_section_steps))
        compose.onNodeWithContentDescription(string(R.string.edit_recipe_step_timer)).performClick()
        click(string(R.string.dialog_ok))
        click(string(R.string.edit_recipe_step_add))
        click(string(R.string.save))
        // The steps' rows are written before the timers' rows: wait for both.
        compose.waitUntil(5_000) { runBlocking(Dispatchers.IO) { recipes.findById("mine") }?.let { it.steps.size == 2 && it.timers.size == 1 } == true }
        val saved = runBlocking(Dispatchers.IO) { recipes.findById("mine") }!!
        assertEquals("Edited Brew", saved.title)
        assertEquals(listOf(30.0), saved.timers.map { it.duration })
        assertEquals(saved.timers.single().id, saved.steps.first().timerID)
    }

    // R11: Discover's "My recipes" offers to copy a recipe: behind the gate, then select_recipe
    // picks one and the duplicate is saved under a new id with the copy suffix.
    @Test
    fun copyFromDiscoverDuplicatesTheChosenRecipe() {
        val recipes = singleton.dataSourceProvider.get()
        click(string(R.string.discover_action_my_recipes_title))
        click(string(R.string.copy_existing_recipe))
        compose.passThePremiumGate()
        click(string(R.string.copy_existing_recipe))
        waitFor(string(R.string.select_recipe))
        click("Classic Upright")
        click(string(R.string.save))
        val title = "Classic Upright ${string(R.string.duplicate_recipe_modification_suffix)}"
        val original = runBlocking(Dispatchers.IO) { recipes.findById("curated-classic-upright") }!!
        // The copy's facts row is written before its steps' rows: wait for its steps too.
        compose.waitUntil(5_000) { runBlocking(Dispatchers.IO) { recipes.getAllRecipes() }.any { it.title == title && it.steps.size == original.steps.size } }
        val copy = runBlocking(Dispatchers.IO) { recipes.getAllRecipes() }.single { it.title == title }
        assertNotEquals(original.id, copy.id)
        assertEquals(RecipeCategory.USER_CREATED, copy.category)
        assertEquals(original.steps.size, copy.steps.size)
        assertTrue(copy.steps.none { step -> original.steps.any { it.id == step.id } })
        // The copy's step keeps its amounts beside its text, so its screen shows them once.
        assertEquals("Pour in the water.", copy.steps[2].text)
        waitFor("Pour in the water. (220 g, 90°C)")
        compose.onNodeWithText("Pour in the water. (220 g, 90°C)").assertExists()
    }

    // R16: with no grinder selected, a recipe's Grind settings offer the grinder row; the grinder
    // picked there brings its setting for the recipe, behind the gate; once paid, the setting picked
    // for the recipe is kept with the grinder.
    @Test
    fun grindSettingForTheSelectedGrinderBehindTheGate() {
        val grinders = singleton.apiClientProvider.get()
        openRecipe("Classic Upright")
        click(string(R.string.grinder_settings_title))
        click(string(R.string.grinder_selection_none_action))
        click("Hand Grinder")
        Espresso.pressBack()
        waitFor("16")
        click(string(R.string.grinder_adjustment_upgrade_required))
        compose.passThePremiumGate()
        compose.onAllNodesWithContentDescription(string(R.string.picker_increment)).onLast().performClick()
        compose.onNodeWithText("17").assertExists()
        val stored = { runBlocking(Dispatchers.IO) { grinders.getGrinder("builtin-hand-grinder") }!!.recipeCalvaRel["curated-classic-upright"] }
        compose.waitUntil(5_000) { stored() != null }
        assertEquals(listOf(17), stored()!!.values)
    }
}

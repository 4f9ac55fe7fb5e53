package com.bratavia.aeromatic

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import app.di.ActivityComponent
import app.grinder.resolveTitle
import app.grinder.isCurated
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G1-G4 (grinders) and D1-D5 (Discover) through MainActivity as the app joins them. The grinder
 * screens are reached from a new recipe's form (Recipes tab, Add recipe, Select grinder).
 */
@RunWith(RobolectricTestRunner::class)
class GrinderDiscoverJobsTest {
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val server = StandInServerRule()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val component get() = compose.activity.generatedComponent() as ActivityComponent
    private val grinders get() = component.singleton.apiClientProvider.get()
    private fun text(id: Int) = compose.activity.getString(id)
    private fun label(id: Int) = text(id).replaceFirstChar { it.uppercase() }
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
    private fun waitFor(text: String) = compose.waitUntil(10_000) { count(text) > 0 }
    private fun button(text: String) = compose.onNode(hasText(text, substring = true, ignoreCase = true) and hasClickAction())
    private fun tap(text: String) = button(text).performClick()

    /** Runs a repository call off the main thread, as Room requires. */
    private fun <R, T> R.io(block: suspend R.() -> T): T = runBlocking(Dispatchers.IO) { block() }
    private val unlabelledButton = hasClickAction() and SemanticsMatcher("no label") {
        listOf<SemanticsPropertyKey<*>>(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Disabled)
            .none { key -> key in it.config }
    }

    /** Recipes tab, Add recipe, then the form's Select grinder: the app-wide grinder list. */
    /** An own grinder, opened on the edit screen from the grinder selection's edit mode. */
    private fun openOwnGrinderForEdit() = ownGrinder().also { own ->
        openGrinderSelection()
        compose.onNodeWithContentDescription(text(R.string.grinder_edit_title)).performClick()
        tap(own.model)
        waitFor(text(R.string.grinder_edit_section_ranges))
    }

    private fun openGrinderSelection() {
        compose.waitForIdle()
        compose.onNode(hasText(text(R.string.tab_recipes)) and hasClickAction()).performClick()
        compose.onNodeWithContentDescription(text(R.string.add_recipe)).performClick()
        compose.waitForIdle()
        compose.onNode(hasText(text(R.string.grinder_select_title)) and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(10_000) { count("Hand Grinder") > 0 }
    }

    private fun ownGrinder(): Grinder = Grinder.new().let { it.copy(make = "Own", model = it.id.take(8)) }.also {
        grinders.io { insertGrinder(it, RepositoryEventSource.ACCOUNT_SYNC) }
    }

    // G1: a built-in grinder and an own one are selected app-wide; tapping the selected one unselects.
    @Test
    fun selectBuiltInAndOwnGrinderThenUnselect() {
        val own = ownGrinder()
        openGrinderSelection()
        tap(own.model)
        compose.waitUntil(5_000) { grinders.getSelectedGrinder().value?.id == own.id }
        tap("Hand Grinder")
        compose.waitUntil(5_000) { grinders.getSelectedGrinder().value?.model == "Hand Grinder" }
        tap("Hand Grinder")
        compose.waitUntil(5_000) { grinders.getSelectedGrinder().value == null }
    }

    // G2: the add form saves make, model and the unit's label; the new grinder is the selected one.
    @Test
    fun addGrinderWithMakeModelAndUnits() {
        openGrinderSelection()
        compose.onNodeWithContentDescription(text(R.string.grinder_add_title)).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction() and hasText(text(R.string.grinder_make))).performTextInput("Comandante")
        compose.onNode(hasSetTextAction() and hasText(text(R.string.grinder_model))).performTextInput("C40")
        tap(label(R.string.grinder_unit_notch))
        tap(text(R.string.save))
        // The new grinder is selected once its insert event is out, after all its rows are written.
        compose.waitUntil(10_000) { grinders.getSelectedGrinder().value?.make == "Comandante" }
        val added = grinders.io { getAllGrinders() }.single { it.make == "Comandante" }
        assertEquals(listOf("C40", "NOTCH"), listOf(added.model, added.units.single().label?.name))
        assertTrue(!added.isBuiltIn)
        assertEquals(added.id, grinders.getSelectedGrinder().value?.id)
    }

    // G3: edit mode opens an own grinder; a second unit is added, the ranges tab shows the scale with
    // the AeroPress band between its range's marks and moves the AeroPress start a step; back saves.
    @Test
    fun editGrinderUnitsAndRanges() {
        val own = openOwnGrinderForEdit()
        compose.onNode(unlabelledButton).performScrollTo().performClick() // the form's add-unit button
        waitFor(text(R.string.grinder_unit_secondary))
        tap(text(R.string.grinder_edit_section_ranges))
        waitFor(text(R.string.grinder_scale_label_finer))
        compose.waitForIdle()
        val x = { label: String -> compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.x }
        assertTrue(x(text(R.string.aeropress)) in x("12")..x("6")) // the band lies between its range's marks
        compose.onAllNodesWithContentDescription(text(R.string.picker_increment))[0].performClick()
        Espresso.pressBack()
        compose.waitUntil(10_000) { grinders.io { getGrinder(own.id) }?.units?.size == 2 }
        val saved = grinders.io { getGrinder(own.id) }!!.range.aeropress
        assertEquals(listOf(listOf(6, 1), listOf(12, 0)), listOf(saved.start.values, saved.end.values))
    }

    // G4: the edit screen's delete asks first, then the grinder is gone.
    @Test
    fun deleteGrinderAfterConfirmation() {
        val own = openOwnGrinderForEdit()
        compose.onNodeWithContentDescription(text(R.string.delete)).performClick()
        waitFor(text(R.string.delete_grinder_message))
        compose.onNode(hasText(text(R.string.delete)) and hasClickAction()).performClick()
        compose.waitUntil(10_000) { grinders.io { getGrinder(own.id) } == null }
    }

    // D1: Discover lists its sections, and a photo opens its category with the category's recipes.
    @Test
    fun browseDiscoverSections() {
        for (section in listOf(R.string.discover_section_quick_links_title, R.string.discover_section_cup_types_title,
            R.string.discover_section_explore_title, R.string.discover_section_latest_additions_title,
            R.string.discover_section_our_favorites_title)) {
            waitFor(text(section))
        }
        button(text(R.string.discover_photo_iced_coffee_title)).performScrollTo().performClick()
        compose.waitUntil(10_000) { count("Classic Upright") == 0 }
        compose.onNodeWithText("Iced Over Ice").assertExists()
    }

    // D2: the random recipe opens one of the curated recipes.
    @Test
    fun openRandomCuratedRecipe() {
        waitFor(text(R.string.discover_section_latest_additions_title))
        val recipes = component.singleton.dataSourceProvider.get().io { getAllRecipes() }
        val curated = recipes.filter { it.isCurated }.map { it.resolveTitle(compose.activity) }
        assertTrue(curated.isNotEmpty())
        val before = curated.associateWith { count(it) }
        tap(text(R.string.discover_action_random_recipe_title))
        compose.waitUntil(10_000) { curated.any { count(it) > before.getValue(it) } }
    }

    // D3: My recipes offers create and copy; a free user meets the paywall, and once paid (restored)
    // create opens the recipe form and copy the recipe list.
    @Test
    fun categoryCreatesOrCopiesRecipesBehindThePremiumGate() {
        waitFor(text(R.string.discover_section_latest_additions_title))
        tap(text(R.string.discover_action_my_recipes_title))
        tap(text(R.string.create_new_recipe))
        compose.passThePremiumGate()
        waitFor(text(R.string.add_recipe))
        Espresso.pressBack()
        compose.waitUntil(10_000) { count(text(R.string.add_recipe)) == 0 }
        tap(text(R.string.copy_existing_recipe))
        waitFor(text(R.string.select_recipe))
        compose.onNodeWithText("Classic Upright").assertExists()
    }

    // D4: the top bar's search finds recipes by title.
    @Test
    fun searchRecipesFromDiscover() {
        compose.waitForIdle()
        compose.onNodeWithContentDescription(text(R.string.search)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Iced")
        compose.mainClock.advanceTimeBy(2_000)
        waitFor("Iced Over Ice")
        compose.waitUntil(10_000) { count("Classic Upright") == 0 }
    }

    // D5: a free user's Upgrade button opens the subscription screen.
    @Test
    fun upgradeButtonOpensSubscription() {
        compose.waitForIdle()
        tap("Upgrade")
        waitFor(text(R.string.subscription_title))
        compose.onNodeWithText(text(R.string.subscription_action_restore_purchases)).assertExists()
    }
}

/*
 * Drives MainActivity under Robolectric to check the bean-review list, its sort, filters, search,
 * free-user add limit, edit and delete, and the catalogues loaded at start. Each review test first
 * makes the repository hold exactly the reviews it needs, opens the beans tab, then waits for
 * texts to appear. It checks both the screen's semantics nodes and the repository, whose reads
 * block on Dispatchers.IO. The helpers find nodes by text, by content description, or as clickable
 * nodes with neither, and wait for idle after each click so the next lookup sees the new screen.
 */
package com.bratavia.aeromatic

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import app.di.ActivityComponent
import app.grinder.isCurated
import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.RoastLevel
import com.bratavia.aeromatic.model.ValraLix
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import config.featureflag.FeatureFlag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bean-review jobs (B1-B5) and the built-in catalogues (S3), through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BeanJobsTest {
    /**
     * Order 0 puts this rule outside the compose rule, so its setup runs before order 1 launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value: it reads compose.activity, which exists only once the
     * compose rule has launched the activity.
     */
    private val app get() = (compose.activity.generatedComponent() as ActivityComponent).singleton
    private val reviews get() = app.authRepository.get()

    /** The stored reviews become exactly these (the database outlives a test within the class). */
    private fun setReviews(vararg given: ValraLix) = reviews.let { repository ->
        runBlocking(Dispatchers.IO) {
            // Every stored review is deleted before the given ones are inserted, so leftovers from
            // an earlier test in the class cannot show up.
            repository.getAllReviews().forEach { repository.deleteReview(it, RepositoryEventSource.USER) }
            given.forEach { repository.insertReview(it, RepositoryEventSource.USER) }
        }
    }

    private fun storedReviews() = reviews.let { repository -> runBlocking(Dispatchers.IO) { repository.getAllReviews() } }

    private fun string(id: Int) = compose.activity.getString(id)

    /**
     * True when at least one node's text equals the given text exactly, with no substring match.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The icon buttons that carry no label (the sort button at the top, the add button at the bottom), top first. */
    private fun unlabelledButtons() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
        .sortedBy { it.boundsInRoot.top }

    /**
     * The candidates are sorted by their top edge, so top takes the highest and otherwise the
     * lowest. The node has no text to match, so it is found again by its semantics id. It throws
     * when no unlabelled button exists.
     */
    private fun clickUnlabelled(top: Boolean) {
        val id = unlabelledButtons().let { if (top) it.first() else it.last() }.id
        compose.onNode(SemanticsMatcher("id $id") { it.id == id }).performClick()
        compose.waitForIdle()
    }

    /**
     * onNode needs exactly one clickable node with this text, so the test fails when two match.
     */
    private fun click(text: String) {
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    /**
     * Waiting for idle first lets the tab row be composed before it is clicked.
     */
    private fun openBeansTab() {
        compose.waitForIdle()
        click(string(R.string.tab_beans))
    }

    // B1: reviews show in month sections; sorting by roaster regroups them and the choice is persisted.
    @Test
    fun reviewsListInSectionsAndTheSortIsKept() {
        // The roasters differ in case. Under the roaster sort the section headings come out
        // upper-cased, so "north" becomes "NORTH".
        setReviews(
            ValraLix(UUID.randomUUID(), roaster = "north", name = "Kenya AA", stars = 4),
            ValraLix(UUID.randomUUID(), roaster = "Alpha", name = "Yirga", stars = 2),
        )
        openBeansTab()
        // The expected heading is the current month in "MMM yyyy" form, the month that newly
        // inserted reviews fall under.
        val month = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date())
        compose.waitUntil(5_000) { shows("Kenya AA") }
        assertTrue(shows("Yirga") && shows(month))

        // The topmost unlabelled button is the sort button.
        clickUnlabelled(top = true)
        click(string(R.string.sort_roaster))
        compose.waitUntil(5_000) { shows("NORTH") }
        // Once grouped by roaster, no month heading remains.
        assertTrue(shows("ALPHA") && !shows(month))
        val kept = runBlocking { compose.activity.persistedStateStore.stateFlow.first() }
        assertEquals(ValraLixSortOptionKey.ROASTER, kept.sortOption.key)
    }

    // B2: roast level, process and rating chips narrow the list; "Clear filter" brings every review back.
    @Test
    fun filtersNarrowTheListAndClearBringsAllBack() {
        // Gesha is light and washed, while Sumatra is neither, so the two chips leave only Gesha.
        setReviews(
            ValraLix(UUID.randomUUID(), name = "Gesha", roastLevel = RoastLevel.LIGHT, process = BeanProcess.WASHED, stars = 5),
            ValraLix(UUID.randomUUID(), name = "Sumatra", roastLevel = RoastLevel.DARK, process = BeanProcess.NATURAL, stars = 1),
        )
        openBeansTab()
        compose.waitUntil(5_000) { shows("Gesha") }
        compose.onNode(hasContentDescription(string(R.string.filter_panel_title)) and hasClickAction()).performClick()
        compose.waitForIdle()
        click(string(R.string.roast_level_light))
        click(string(R.string.bean_process_washed))
        Espresso.pressBack()
        compose.waitForIdle()
        assertTrue(shows("Gesha"))
        assertTrue(!shows("Sumatra"))

        compose.onNode(hasContentDescription(string(R.string.filter_panel_title)) and hasClickAction()).performClick()
        compose.waitForIdle()
        // Gesha has 5 stars, and the test expects the empty-list message once the low-rating chip
        // is added to the kept chips.
        click(string(R.string.bean_review_rating_low))
        Espresso.pressBack()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.no_bean_reviews_match)).assertExists()
        click(string(R.string.clear_filter))
        assertTrue(shows("Gesha") && shows("Sumatra"))
    }

    // B3: the search field finds reviews by what they say.
    @Test
    fun searchFindsReviewsByText() {
        // Only Yirgacheffe's tasting notes contain "jasmine", so the search must hide Huila.
        setReviews(
            ValraLix(UUID.randomUUID(), name = "Yirgacheffe", roaster = "Alpha", tastingNotes = "jasmine"),
            ValraLix(UUID.randomUUID(), name = "Huila", roaster = "Beta", tastingNotes = "cocoa"),
        )
        openBeansTab()
        compose.waitUntil(5_000) { shows("Huila") }
        compose.onNode(hasContentDescription(string(R.string.search)) and hasClickAction()).performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("jasmine")
        compose.waitUntil(5_000) { shows("Yirgacheffe") }
        assertTrue(!shows("Huila"))
    }

    // B4: a free user adds a review through the form; at the limit the add button opens the subscription screen instead.
    @Test
    fun addReviewUntilTheFreeLimitThenThePaywall() {
        // Seeding limit − 1 reviews leaves room for exactly one more. With a limit of 5, "Old 0"
        // to "Old 3" are stored and the added review makes 5.
        val limit = app.app.storageProvider.get().getInt(FeatureFlag.MAX_FREE_BEAN_REVIEWS)
        setReviews(*Array(limit - 1) { ValraLix(UUID.randomUUID(), name = "Old $it") })
        openBeansTab()
        compose.waitUntil(5_000) { shows("Old 0") }
        clickUnlabelled(top = false)
        compose.onNodeWithText(string(R.string.add_beans)).assertExists()
        compose.onNode(hasSetTextAction() and hasText(string(R.string.bean_review_bean_name))).performTextInput("Fresh Kenya")
        // The save button shows its label upper-cased, so the plain string would not match.
        click(string(R.string.save).uppercase())
        // Waits first for the write to reach the repository, then for the form to close and the
        // list to show the new review.
        compose.waitUntil(5_000) { storedReviews().any { it.name == "Fresh Kenya" } }
        compose.waitUntil(5_000) { shows("Fresh Kenya") && !shows(string(R.string.add_beans)) }
        assertEquals(limit, storedReviews().size)

        // At the limit the bottom button must not open the form; the paywall blurb is formatted
        // with the limit and the coffee_beans string.
        clickUnlabelled(top = false)
        compose.onNodeWithText(string(R.string.add_beans)).assertDoesNotExist()
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_blurb_add_bean_review, limit, string(R.string.coffee_beans))).assertExists()
    }

    // B5: a row opens the review (bean_reviews/{uuid}); an edit is saved on close, and delete asks first.
    @Test
    fun editAReviewThenDeleteIt() {
        // The fixed uuid gives a single review, so single() below fails if the edit created a
        // second one.
        val uuid = UUID.randomUUID()
        setReviews(ValraLix(uuid, name = "Huila", roaster = "Beta"))
        openBeansTab()
        compose.waitUntil(5_000) { shows("Huila") }
        click("Huila")
        compose.onNode(hasSetTextAction() and hasText(string(R.string.bean_review_origin))).performTextInput("Colombia")
        // Leaving through back is what saves the edit.
        compose.onNode(hasContentDescription(string(R.string.back)) and hasClickAction()).performClick()
        compose.waitUntil(5_000) { storedReviews().single().origin == "Colombia" }
        // The edit screen closes once its save has finished, after the write.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(string(R.string.delete))).fetchSemanticsNodes().isEmpty() }

        // The row is opened again, this time to delete it.
        click("Huila")
        compose.onNode(hasContentDescription(string(R.string.delete)) and hasClickAction()).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.delete_bean_review_message)).assertExists()
        // The delete icon carries only a content description, so matching by text clicks the
        // dialog's confirm button.
        click(string(R.string.delete))
        compose.waitUntil(5_000) { storedReviews().isEmpty() }
        compose.waitUntil(5_000) { !shows("Huila") }
    }

    // S3: at start the curated recipes of recipes.json and the grinders of grinders.json are in the repositories.
    @Test
    fun builtInCataloguesAreLoadedAtStart() {
        compose.waitForIdle()
        val recipes = app.dataSourceProvider.get()
        val grinders = app.apiClientProvider.get()
        // These are the expected id sets. Requiring both to be non-empty stops the comparison from
        // passing on two empty sets.
        val curated = app.cryptoProvider.get().loadRecipes().map { it.id }.toSet()
        val builtIn = app.fileProvider.get().recipes.map { it.id }.toSet()
        assertTrue(curated.isNotEmpty() && builtIn.isNotEmpty())
        // Loading finishes after start, so this polls for up to 10 s. Set equality fails on both
        // missing and extra entries.
        compose.waitUntil(10_000) {
            runBlocking(Dispatchers.IO) {
                recipes.getAllRecipes().filter { it.isCurated }.map { it.id }.toSet() == curated &&
                    grinders.getAllGrinders().filter { it.isBuiltIn }.map { it.id }.toSet() == builtIn
            }
        }
    }
}

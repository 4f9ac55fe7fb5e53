package com.bratavia.aeromatic

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.geometry.Offset
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import app.di.ActivityComponent
import app.di.SingletonComponent
import app.subscription.TestBilling
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeLink
import com.bratavia.aeromatic.model.RecipeLinkType
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.revenuecat.purchases.Purchases
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The recipe jobs (R1-R4, R8, R12-R15, R17, R18) and S4 through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics, so R4 can measure the steps' width
class RecipeJobsThroughStartTest {
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val server = StandInServerRule()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 3)
    val onFailure = object : org.junit.rules.TestWatcher() {
        override fun failed(e: Throwable?, description: org.junit.runner.Description?) = dump("FAILED " + description?.methodName)
    }

    private lateinit var singleton: SingletonComponent

    @Before
    fun reachTheAppsObjects() {
        singleton = (compose.activity.generatedComponent() as ActivityComponent).singleton
    }

    private val recipes get() = singleton.dataSourceProvider.get()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun dump(tag: String) {
        compose.waitForIdle()
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("== $tag: $texts")
    }

    private fun openRecipesTab() {
        compose.waitForIdle()
        compose.onNode(hasText(text(R.string.tab_recipes)) and hasClickAction()).performClick()
        waitForText("Classic Upright")
    }

    /** Opens a recipe from the Recipes tab's list; the modal shows its Steps section when it is up. */
    private fun openRecipe(title: String, tab: String? = null) {
        openRecipesTab()
        tab?.let { compose.onNodeWithText(it).performScrollTo().performClick() }
        waitForText(title)
        compose.onNode(hasText(title) and hasClickAction()).performClick()
        waitForText(text(R.string.recipe_section_steps))
    }

    /** Room refuses the main thread, where Robolectric runs the test. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun ownRecipe(id: String, title: String) = io { recipes.findById("curated-classic-upright")!! }
        .copy(id = id, title = title, category = RecipeCategory.USER_CREATED, isFavorite = false, notes = null)

    /** The repository's event goes to collectors on the main thread, so the insert must not block it. */
    private fun insert(recipe: Recipe) {
        val job = CoroutineScope(Dispatchers.IO).launch { recipes.insertRecipe(recipe, RepositoryEventSource.USER) }
        compose.waitUntil(5_000) { job.isCompleted }
    }

    private fun openLink(url: String) {
        compose.waitForIdle()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(compose.activity, MainActivity::class.java)
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, intent) }
    }

    private val moreButton
        get() = hasClickAction() and !hasContentDescription(text(R.string.back)) and hasAnySibling(
            hasContentDescription(text(R.string.recipe_favorites_add)) or hasContentDescription(text(R.string.recipe_favorites_remove)))

    // R1: the Recipes tab shows its category tabs; a tab lists only its recipes.
    @Test
    fun recipesTabBrowsesByCategory() {
        openRecipesTab()
        for (tab in listOf("ALL", "HOT_CUP", "ESPRESSO", "ICED", "CHAMPIONSHIP")) compose.onNodeWithText(tab).assertExists()
        compose.onNodeWithText("ESPRESSO").performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Classic Upright").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Inverted Concentrate").assertExists()
    }

    // R2: the search field finds recipes by title.
    @Test
    fun searchFindsRecipesByTitle() {
        openRecipesTab()
        compose.onNodeWithContentDescription(text(R.string.search)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Iced")
        // The list stays composed, faded out, under the results: a match shows twice, any other recipe once.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Iced Over Ice").fetchSemanticsNodes().size == 2 }
        assertEquals(1, compose.onAllNodesWithText("Classic Upright").fetchSemanticsNodes().size)
    }

    // R3: a grind-size chip filters the list and counts on the badge; Clear all resets both. Back
    // closes the panel over the Recipes tab as it was; so does a tap on the scrim outside it.
    @Test
    fun filterPanelFiltersCountsAndResets() {
        val panelClosed = { compose.onAllNodesWithText(text(R.string.filter_panel_grind_size)).fetchSemanticsNodes().isEmpty() }
        openRecipesTab()
        compose.onNodeWithContentDescription(text(R.string.filter_panel_title)).performClick()
        waitForText(text(R.string.filter_panel_grind_size))
        compose.onNodeWithText("Fine").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Classic Upright").fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        compose.waitUntil(5_000, panelClosed)
        compose.onNodeWithText("Inverted Concentrate").assertExists()
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithContentDescription(text(R.string.filter_panel_title)).performClick()
        compose.onNodeWithText(text(R.string.filter_panel_clear_all)).performClick()
        waitForText("Classic Upright")
        compose.onNodeWithText("1").assertDoesNotExist()
        compose.onRoot().performTouchInput { click(Offset(centerX, 10f)) }
        compose.waitUntil(5_000, panelClosed)
    }

    // R4: a recipe's modal shows its header, facts, grind size, steps and notes preview; a curated
    // step's ${water} holds its weight, and the steps take the width the timer column leaves.
    @Test
    fun recipeModalShowsTheRecipe() {
        openRecipe("Classic Upright")
        val facts = listOf("A balanced everyday cup, brewed upright.", "15 g", "220 g", "90°C", "medium grind", "Add the ground coffee.")
        for (shown in facts + text(R.string.notes_placeholder)) compose.onNodeWithText(shown).assertExists()
        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        openRecipe("Championship Coarse", "CHAMPIONSHIP")
        val step = compose.onNodeWithText("Pour in 150 g of additional water.").performScrollTo().fetchSemanticsNode().boundsInRoot
        assertTrue(step.width > compose.onRoot().fetchSemanticsNode().boundsInRoot.width / 2)
    }

    // R8: the heart marks the recipe a favourite in the repository.
    @Test
    fun heartTogglesFavourite() {
        openRecipe("Classic Upright")
        compose.onNodeWithContentDescription(text(R.string.recipe_favorites_add)).performClick()
        compose.waitUntil(5_000) { io { recipes.findById("curated-classic-upright") }?.isFavorite == true }
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(text(R.string.recipe_favorites_remove)).fetchSemanticsNodes().isNotEmpty() }
    }

    // R12: Delete in the more menu asks first, then removes the recipe and closes the modal.
    @Test
    fun deleteAsksThenRemovesTheRecipe() {
        compose.waitForIdle()
        insert(ownRecipe("own-1", "My Morning Cup"))
        openRecipe("My Morning Cup", "CUSTOM")
        compose.onNode(moreButton).performClick()
        compose.onNodeWithText(text(R.string.delete_recipe)).performClick()
        waitForText(text(R.string.delete_recipe_message))
        compose.onNodeWithText(text(R.string.delete)).performClick()
        compose.waitUntil(5_000) { io { recipes.findById("own-1") } == null }
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text(R.string.recipe_section_steps)).fetchSemanticsNodes().isEmpty() }
    }

    // R13: Share posts the recipe to the server and hands its link to the share sheet.
    @Test
    fun shareSendsTheRecipeToTheServer() {
        openRecipe("Classic Upright")
        compose.onNode(moreButton).performClick()
        compose.onNodeWithText(text(R.string.share_recipe)).performClick()
        var chooser: Intent? = null
        compose.waitUntil(10_000) { chooser = chooser ?: shadowOf(compose.activity).nextStartedActivity; chooser != null }
        val url = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val shared = URL(url.replace("/recipes/", "/api/recipes/")).openConnection() as HttpURLConnection
        assertEquals(200, shared.responseCode)
        assertTrue(shared.inputStream.reader().readText().contains("Classic Upright"))
    }

    // S4: a VIEW intent with a shared recipe's link opens the recipe-import modal with its preview.
    @Test
    fun sharedLinkOpensTheImportModal() {
        compose.waitForIdle()
        val url = io { singleton.appStateProvider.get().shareRecipe(ownRecipe("web-1", "Friend's Brew")) }.url!!
        openLink(url.toString())
        waitForText(text(R.string.recipe_import_save))
        assertTrue(compose.onAllNodesWithText("Friend's Brew").fetchSemanticsNodes().isNotEmpty())
    }

    // R14: Save in the import preview stores the recipe; the snackbar's View opens it.
    @Test
    fun importSavesTheRecipeAndOffersView() {
        compose.waitForIdle()
        val url = io { singleton.appStateProvider.get().shareRecipe(ownRecipe("web-2", "Neighbour's Brew")) }.url!!
        openLink(url.toString())
        waitForText(text(R.string.recipe_import_save))
        compose.onNode(hasText(text(R.string.recipe_import_save)) and hasClickAction()).performClick()
        compose.waitUntil(10_000) { io { recipes.getAllRecipes() }.any { it.title == "Neighbour's Brew" && it.category == RecipeCategory.IMPORTED } }
        waitForText(text(R.string.recipe_import_success))
        compose.onNodeWithText(text(R.string.snackbar_action_view)).performClick()
        waitForText(text(R.string.recipe_section_steps))
        assertTrue(compose.onAllNodesWithText("Neighbour's Brew").fetchSemanticsNodes().isNotEmpty())
    }

    // R15: notes typed on the notes screen are saved and shown in the recipe.
    @Test
    fun notesAreEditedAndSaved() {
        openRecipe("Classic Upright")
        compose.onNodeWithText(text(R.string.notes_placeholder)).performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Bloom a little longer")
        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        compose.waitUntil(5_000) { io { recipes.findById("curated-classic-upright") }?.notes == "Bloom a little longer" }
        waitForText(text(R.string.recipe_section_steps))
        compose.onNodeWithText("Bloom a little longer").assertExists()
    }

    // R17: a recipe's link card shows the page's title and host, and opens the link.
    @Test
    fun linkCardPreviewsAndOpensThePage() {
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/guide") { exchange ->
                val body = "<html><head><meta property=\"og:title\" content=\"Bloom guide\"></head><body></body></html>".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            compose.waitForIdle()
            val link = "http://127.0.0.1:${page.address.port}/guide"
            insert(ownRecipe("own-link", "Linked Brew").copy(links = listOf(RecipeLink(URL(link), RecipeLinkType.WEB, null))))
            openRecipe("Linked Brew", "CUSTOM")
            compose.onNodeWithText(text(R.string.recipe_section_links)).performScrollTo()
            waitForText("Bloom guide")
            compose.onNodeWithText("127.0.0.1").assertExists()
            compose.onNodeWithText("Bloom guide").performScrollTo().performClick()
            val opened = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(link, opened.dataString)
        } finally {
            page.stop(0)
        }
    }

    // R18: closing a recipe after its brew has finished asks the store for a review (a paid user, the third finished brew).
    @Test
    fun finishedBrewAsksForAReview() {
        compose.waitForIdle()
        Purchases.sharedInstance = TestBilling(paid = true)
        io {
            singleton.storageProvider.get().refreshStatus()
            singleton.databaseProvider.get().setInAppReviewRequestCount(2)
        }
        val quick = ownRecipe("own-quick", "Quick Brew")
        insert(quick.copy(timers = quick.timers.map { it.copy(duration = 1.0) }))
        openRecipe("Quick Brew", "CUSTOM")
        compose.onNodeWithContentDescription(text(R.string.timer_button_start)).performClick()
        // The stopwatch reads the wall clock; its ticker runs on the main looper, whose clock the test moves.
        Thread.sleep(1_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.waitForIdle()
        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        // The store's dialog activity, which the prompt enables on the main thread after saving the version, is one the app declares.
        val dialog = ComponentName(compose.activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")
        compose.waitUntil(10_000) {
            io { singleton.databaseProvider.get().stateFlow.first() }.inAppReviewLastVersionPrompted == "1.21.0" &&
                compose.activity.packageManager.getComponentEnabledSetting(dialog) != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, compose.activity.packageManager.getComponentEnabledSetting(dialog))
        compose.activity.packageManager.getActivityInfo(dialog, PackageManager.MATCH_DISABLED_COMPONENTS)
    }
}

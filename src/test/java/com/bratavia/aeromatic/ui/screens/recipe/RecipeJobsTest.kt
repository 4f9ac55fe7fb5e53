/*
 * Exercises the recipe list, search, share, import, detail and more-button view models on
 * Robolectric, against the fakes declared above the class. The list and search tests share one
 * FilterStoreImpl and an in-memory repository seeded with two recipes; both are fields, so JUnit
 * builds fresh ones for each test method. The share-to-delete test instead uses the real
 * RecipeRepositoryImpl and a ShareService aimed at a local StandInServer, and waits for
 * asynchronous writes by polling.
 */
package com.bratavia.aeromatic.ui.screens.recipe

import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import app.auth.FirebaseAuthService
import app.data.ShareService
import app.flow.FilterStoreImpl
import app.manager.ReviewController
import app.recipe.nav.ToggleFavoriteAction
import app.recipe.repository.RecipeRepository
import app.recipe.repository.RecipeRepositoryImpl
import app.subscription.SubscriptionManager
import app.sync.ClockSource
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.DeleteRecipeAction
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.RecipeMoreButtonViewModel.ShareState
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.ShareRecipeCoroutine
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.FetchRecipeCoroutine
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.ImportRecipeCoroutine
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.ImportState
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportAction
import com.bratavia.aeromatic.ui.screens.modal.recipeimport.RecipeImportViewModel
import com.bratavia.aeromatic.ui.screens.recipe.search.RecipeSearchViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recipelist.RecipeTab
import stubs.server.StandInServer
import java.util.Date

/** Free user; a limit of two own recipes. */
private val flags = object : FeatureFlagSource {
    override val updates = MutableSharedFlow<Unit>()
    // Throwing here fails the test at once, so these tests pass only while the code under test
    // reads no boolean or string flag.
    override fun getBoolean(key: FeatureFlag) = error("unused")
    override fun isOverridden(key: FeatureFlag) = false
    override suspend fun setOverride(key: FeatureFlag, value: String?) {}
    override fun getString(key: FeatureFlag) = error("unused")
    // Answers 2 for every key, whichever integer flag the view model asks for.
    override fun getInt(key: FeatureFlag) = 2
}

/**
 * Emits a single status with level NONE and then completes; every other member throws, so reaching
 * a package or purchase path fails the test.
 */
private val freeUser = object : SubscriptionManager {
    override fun observeStatus() = flowOf(SubscriptionStatus(SubscriptionLevel.NONE, null, false))
    override suspend fun getPackages() = error("unused")
    override suspend fun getPackageStatus(packageId: String) = error("unused")
    override suspend fun getStatus() = error("unused")
    override suspend fun restorePurchases() = error("unused")
    override suspend fun refreshStatus() = error("unused")
    override suspend fun purchase(activity: android.app.Activity, subscriptionPackage: com.bratavia.aeromatic.model.SubscriptionPackage) = error("unused")
}

/**
 * In-memory repository: the list in all is what every read returns and what tests change directly;
 * inserts append to it, while updates and deletes leave it as is.
 */
private class Recipes(list: List<Recipe>) : RecipeRepository {
    val all = MutableStateFlow(list)
    override val stateFlow = MutableSharedFlow<RepositoryEvent<Recipe>>()
    override fun getRecipesFlow() = all
    override fun getAllRecipes() = all.value
    override fun findById(id: String) = all.value.find { it.id == id }
    override suspend fun insertRecipe(recipe: Recipe, source: RepositoryEventSource) { all.value += recipe }
    override suspend fun updateRecipe(recipe: Recipe, source: RepositoryEventSource) {}
    override suspend fun deleteRecipe(recipe: Recipe, source: RepositoryEventSource) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val champion = Recipe("c", title = "Champion", category = RecipeCategory.CHAMPIONSHIP, strength = CoffeeStrength.ESPRESSO, grindSize = GrindSize.FINE)
    /**
     * mine differs from champion in each field the search test probes (creator, strength,
     * equipment) and starts as a favourite, which the share test later toggles off.
     */
    private val mine = Recipe("m", title = "Mine", creator = "Ana", strength = CoffeeStrength.ICED, isFavorite = true, equipment = listOf(RecipeEquipment.PRISMO))
    private val filters = FilterStoreImpl()
    private val recipes = Recipes(listOf(champion, mine))

    /**
     * UnconfinedTestDispatcher runs coroutines launched on Dispatchers.Main eagerly in the calling
     * thread, so a flow change is reflected in view-model state before the next assertion.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun listShowsTheTabsThatHoldRecipesAndFiltersWithinThem() {
        val list = RecipeListViewModel(flags, filters, recipes, freeUser)
        val tabs = listOf(RecipeTab.ALL, RecipeTab.MY_RECIPES, RecipeTab.CUSTOM, RecipeTab.ESPRESSO, RecipeTab.ICED, RecipeTab.CHAMPIONSHIP)
        assertEquals(tabs, list.availableCategories.value)
        assertEquals(listOf(mine), list.filteredRecipesByCategory.value[RecipeTab.CUSTOM])
        assertEquals(listOf(champion), list.filteredRecipesByCategory.value[RecipeTab.CHAMPIONSHIP])
        assertTrue(list.canCreateRecipe.value)

        // Allowing only fine grind empties the ICED tab, which holds mine, yet the tab list is
        // unchanged: tabs don't disappear when the filter leaves them empty.
        filters.setGrindSizes(setOf(GrindSize.FINE))
        assertEquals(1, list.activeFilterCount.value)
        assertEquals(tabs, list.availableCategories.value)
        assertEquals(emptyList<Recipe>(), list.filteredRecipesByCategory.value[RecipeTab.ICED])

        // A third recipe in the repository flips canCreateRecipe under the limit value 2 from the
        // flags above, with no call on the view model.
        recipes.all.value += Recipe("n")
        assertFalse(list.canCreateRecipe.value)
    }

    @Test
    fun searchMatchesTitleCreatorStrengthAndEquipmentWithinAnActiveFilter() {
        val search = RecipeSearchViewModel(filters, recipes, freeUser, app)
        fun find(query: String): List<Recipe> {
            search.searchQuery.value = query
            search.updateSearchResults()
            return search.searchResults.value
        }
        assertEquals(emptyList<Recipe>(), find(""))
        assertEquals(listOf(champion), find("CHAMP"))
        assertEquals(listOf(mine), find("ana"))
        // Strength and equipment are matched by their localized names, so the queries are read
        // from the app's resources rather than written out.
        assertEquals(listOf(champion), find(app.getString(CoffeeStrength.ESPRESSO.getStringResId())))
        assertEquals(listOf(mine), find(app.getString(RecipeEquipment.PRISMO.stringResId!!)))

        // Once hasActiveFilter is set, results must also pass the filter store; with only fine
        // grind allowed, mine is dropped even though its creator matches.
        search.hasActiveFilter = true
        filters.setGrindSizes(setOf(GrindSize.FINE))
        assertEquals(emptyList<Recipe>(), find("ana"))
    }

    @Test
    fun sharedRecipeIsImportedAsNewThenViewedAndFavouredAndDeleted() = runBlocking(Dispatchers.IO) {
        // Initializing the default FirebaseApp a second time in one process throws, so it is
        // created only when no app exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        }
        // Port 0 lets the system pick a free port; the chosen one is read back from server.port.
        val server = StandInServer(0).apply { start() }
        // Only ShareService gets this context, whose base_url string points at the local server;
        // every other string id falls through to the app's resources.
        val context = object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.base_url) "http://127.0.0.1:${server.port}/" else app.resources.getString(id)
            }
        }
        val clock = object : ClockSource {
            override fun now() = Date(1_700_000_000_000)
            override fun performSync() {}
        }
        val repository = RecipeRepositoryImpl(clock, app)
        val share = ShareService(FirebaseAuthService(app), context)
        val more = RecipeMoreButtonViewModel(flags, repository, share, freeUser)
        ShareRecipeCoroutine(mine, more).run()
        val shared = more.shareState.value as ShareState.Shared
        assertEquals("Mine | AeroPress Recipe for Aeromatic", shared.title)
        // The share code is the last segment of the returned URL's path, which is the form the
        // fetch call takes.
        val shareCode = shared.url.path.substringAfterLast('/')

        val import = RecipeImportViewModel(flags, repository, share, freeUser)
        FetchRecipeCoroutine(import, shareCode).invokeSuspend()
        // A recipe not yet stored locally is offered as ImportRecipe, and it keeps the shared
        // recipe's id.
        val action = import.subscriptionState.value as RecipeImportAction.ImportRecipe
        assertEquals(mine.id, action.recipe.id)
        ImportRecipeCoroutine(import, action).invokeSuspend()
        assertEquals(ImportState.Imported(action.recipe), import.importState.value)
        val stored = repository.findById(mine.id)!!
        assertEquals(RecipeCategory.IMPORTED, stored.category)

        // The import view model learns of the stored recipe asynchronously; once it has, fetching
        // the same code yields ViewRecipe for the stored copy instead of another import.
        eventually { import.recipes.isNotEmpty() }
        FetchRecipeCoroutine(import, shareCode).invokeSuspend()
        assertEquals(RecipeImportAction.ViewRecipe(stored), import.subscriptionState.value)

        val view = RecipeViewModel(flags, object : ReviewController {
            override fun requestReviewIfAppropriate(activity: android.app.Activity) {}
            override fun cancelPendingRequest() {}
        }, repository, app)
        view.recipeState.value = stored
        // mine was shared as a favourite, so one toggle turns isFavorite off; the write completes
        // later, hence the polling.
        ToggleFavoriteAction(view, stored)()
        eventually { repository.findById(mine.id)?.isFavorite == false }

        // DeleteRecipeAction takes only the view model, so the recipe to delete is set in
        // recipeState first, from the current stored copy.
        more.recipeState.value = repository.findById(mine.id)
        DeleteRecipeAction(more)()
        eventually { repository.findById(mine.id) == null }
        server.stop()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), then asserts once more so a timeout
     * fails as an assertion.
     */
    private fun eventually(check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(50) }
        assertTrue(check())
    }
}

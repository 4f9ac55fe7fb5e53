/*
 * Tests the discover screen's category filters, the random-recipe action and the subscription gate
 * on creating and copying recipes, under Robolectric with Compose. The recipe repository and the
 * subscription manager are java.lang.reflect.Proxy instances that answer by method name, and the
 * feature flags come from a fixed in-line source. Each UI test hosts composables in a bare
 * ComponentActivity through show. It then clicks nodes through the empty compose rule and reads a
 * NavController's back stack to see where the click navigated.
 */
package app.discover

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.data.DiscoverRepository
import app.discover.category.CopyRecipeItem
import app.discover.category.CreateRecipeItem
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.DiscoverContent
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    /**
     * createEmptyComposeRule launches no activity of its own; show starts one, and the rule only
     * finds, clicks and waits for idle.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Its BARISTA category sets it apart from the two recipes without one, which the my-recipes
     * category takes.
     */
    private val curatedIced = Recipe(id = "curated-iced", category = RecipeCategory.BARISTA, strength = CoffeeStrength.ICED)
    private val ownIced = Recipe(id = "own-iced", strength = CoffeeStrength.ICED)
    private val ownFavorite = Recipe(id = "own-favorite", isFavorite = true)
    /**
     * filter keeps list order, so every expected list in the filter test follows this order.
     */
    private val recipes = listOf(ownIced, curatedIced, ownFavorite)

    /**
     * Fixed flags: every boolean is false, every string empty, every int 3, and updates never
     * emits because nothing here emits into it.
     */
    private val flags = object : FeatureFlagSource {
        override val updates = MutableSharedFlow<Unit>()
        override fun getBoolean(key: FeatureFlag) = false
        override fun isOverridden(key: FeatureFlag) = false
        override suspend fun setOverride(key: FeatureFlag, value: String?) {}
        override fun getString(key: FeatureFlag) = ""
        override fun getInt(key: FeatureFlag) = 3
    }

    /**
     * Only getRecipesFlow answers, with the three recipes above; every other call on this
     * repository gets null.
     */
    private val recipeRepository = proxy<RecipeRepository> { name -> if (name == "getRecipesFlow") flowOf(recipes) else null }

    /**
     * Builds a dynamic proxy of interface T whose calls are answered from the method name alone,
     * with arguments ignored; reified is needed for T::class.java, and T must be an interface or
     * newProxyInstance throws IllegalArgumentException.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * A subscription manager whose observeStatus emits one status at the given level, with its
     * other two fields as null and false.
     */
    private fun subscription(level: SubscriptionLevel) = proxy<SubscriptionManager> { name ->
        if (name == "observeStatus") flowOf(SubscriptionStatus(level, null, false)) else null
    }

    @Before
    fun setUp() {
        // FirebaseApp keeps its apps for the whole process and initialising the default app twice
        // fails, so it is set up only when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build())
        }
    }

    private fun show(content: @Composable () -> Unit) {
        // Robolectric only launches activities its package manager knows, so ComponentActivity is
        // registered before ActivityScenario starts it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
    }

    @Test
    fun eachCategorysFilterTakesItsRecipes() {
        val repository = DiscoverRepository()
        // The category is non-null-asserted here, so an unknown id would throw; that case is
        // checked with assertNull below instead.
        fun taken(categoryId: String) = recipes.filter(repository.findCategory(categoryId)!!.recipeFilter)
        assertEquals(listOf(ownIced, ownFavorite), taken("category_my_recipes"))
        assertEquals(listOf(ownFavorite), taken("category_favorites"))
        // The iced category takes curatedIced but not ownIced, though both are ICED, so strength
        // alone does not select a recipe for it.
        assertEquals(listOf(curatedIced), taken("category_iced_coffee"))
        assertNull(repository.findCategory("category_unknown"))
    }

    @Test
    fun theRandomRecipeIsACuratedOne() {
        val viewModel = DiscoverViewModel(DiscoverRepository(), flags, recipeRepository, subscription(SubscriptionLevel.NONE))
        // The first category's content is cast to DiscoverContent.Actions; the cast throws if that
        // category holds other content.
        val actions = (DiscoverRepository().categories.first().content as DiscoverContent.Actions).actionItems
        lateinit var navController: NavHostController
        show {
            navController = rememberNavController()
            NavHost(navController, "discover") {
                composable("discover") { renderActions(viewModel, navController, navController, actions, remember { mutableStateOf(false) }) }
                // An empty destination, present only so that navigating to recipes/{source}/{id}
                // succeeds and its arguments can be read.
                composable("recipes/{source}/{id}") {}
            }
        }
        compose.onNodeWithText(context.getString(R.string.discover_action_random_recipe_title)).performClick()
        compose.runOnIdle {
            // Only one of the three recipes is curated, so a random pick among curated recipes can
            // only be curatedIced, and the assertion is deterministic.
            assertEquals(listOf("DISCOVER", curatedIced.id), navController.currentBackStackEntry!!.arguments!!.let { listOf(it.getString("source"), it.getString("id")) })
        }
    }

    @Test
    fun freeUsersCreateAndCopyOnlyThroughThePaywall() =
        assertEquals(listOf("subscription/ADD_RECIPE", "subscription/DUPLICATE_RECIPE"), openedByCreateAndCopy(SubscriptionLevel.NONE))

    @Test
    fun premiumUsersCreateAndCopyRecipes() =
        assertEquals(listOf("add_recipe", "select_recipe"), openedByCreateAndCopy(SubscriptionLevel.PREMIUM))

    /**
     * Returns, for item 0 (create) and item 1 (copy), where its own NavController ended after both
     * clicks: "subscription/<reason>" when the paywall opened, else the plain route.
     */
    private fun openedByCreateAndCopy(level: SubscriptionLevel): List<String?> {
        val viewModel = DiscoverCategoryViewModel(DiscoverRepository(), flags, recipeRepository, subscription(level))
        val controllers = mutableListOf<NavController>()
        show {
            Column {
                listOf(0, 1).forEach { item ->
                    val navController = rememberNavController().also { if (controllers.size < 2) controllers.add(it) }
                    NavHost(navController, "category") {
                        composable("category") {
                            val state = remember { mutableStateOf(false) }
                            if (item == 0) CreateRecipeItem(state, viewModel, navController) else CopyRecipeItem(state, viewModel, navController)
                        }
                        // Empty destinations for every route either item may open, so navigation
                        // to them does not fail.
                        listOf("add_recipe", "select_recipe", "subscription/{reason}").forEach { composable(it) {} }
                    }
                }
            }
        }
        compose.onNodeWithText(context.getString(R.string.create_new_recipe)).performClick()
        compose.onNodeWithText(context.getString(R.string.copy_existing_recipe)).performClick()
        return compose.runOnIdle {
            controllers.map { controller ->
                controller.currentBackStackEntry!!.let { entry ->
                    entry.arguments?.getString("reason")?.let { "subscription/$it" } ?: entry.destination.route
                }
            }
        }
    }
}

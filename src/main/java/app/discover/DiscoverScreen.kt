/*
 * Builds the Discover tab in Compose. A nested NavHost switches between the main discover route
 * and a per-category route, and the main content is a scrolling column of sections read from
 * DiscoverViewModel.suggestions. Each section is drawn as action rows, a photo grid or recipe
 * cards, depending on its DiscoverContent subtype. Two controllers are in play: the local one,
 * which only receives discover_category routes, and modalNavController, which receives the
 * recipes/DISCOVER/<id> routes. One isModalTriggered state, created in renderSections, is passed
 * to every card and action and is reset through ResetModalClicked.
 */
package app.discover

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.composables.DisplayText
import app.grinder.isCurated
import app.recipe.list.RecipeCard
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.DiscoverActionItem
import com.bratavia.aeromatic.model.DiscoverContent
import com.bratavia.aeromatic.model.DiscoverDestination
import com.bratavia.aeromatic.model.DiscoverItemSize
import com.bratavia.aeromatic.model.DiscoverPhotoItem
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeSource
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.support.ResetModalClicked
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Draws one ActionItem per action in list order. navController takes the local category routes,
 * and navigator takes recipe routes; renderSections passes its modalNavController as navigator.
 */
@Composable
fun renderActions(
    viewModel: DiscoverViewModel,
    navController: NavController,
    navigator: NavController,
    actions: List<DiscoverActionItem>,
    isModalTriggered: MutableState<Boolean>
) {
    Column {
        actions.forEach { action ->
            ActionItem(
                item = action,
                state = isModalTriggered,
                onClick = {
                    when(action.destination) {
                        // viewModel.query holds the id of the recipe picked last time, so two taps
                        // in a row never open the same recipe while another curated one exists.
                        // With a single curated recipe that was picked last time, the filter
                        // leaves nothing, so randomOrNull gives null. That null is stored in query
                        // and nothing opens, and the next tap can pick that recipe again.
                        DiscoverDestination.RANDOM_RECIPE -> {
                            Firebase.analytics.logEvent("discover_random_recipe") {}

                            // Pick a random curated recipe, avoiding the one picked last time
                            val recipe = viewModel.recipes.value
                                .filter { it.isCurated && it.id != viewModel.query }
                                .randomOrNull()

                            // query is overwritten even when no recipe was found, which clears the
                            // exclusion for the next tap.
                            viewModel.query = recipe?.id

                            recipe?.let {
                                // Builds a route such as recipes/DISCOVER/<id> from the enum name
                                // and the recipe id.
                                navigator.navigate("recipes/${RecipeSource.DISCOVER.name}/${recipe.id}")
                            }
                        }
                        // Both destinations open the same local category route and differ only by
                        // the action's categoryID. Destinations not listed in this when do nothing
                        // on click.
                        DiscoverDestination.MY_RECIPES,
                        DiscoverDestination.FAVORITES -> {
                            navController.navigate("discover_category/${action.categoryID}")
                        }
                        else -> {}
                    }
                }
            )
        }
    }
}

/**
 * Keeps its own NavController, separate from modalNavController, so category pages stack inside
 * this screen. The back stack starts at "discover".
 */
@Composable
fun DiscoverScreen(viewModel: DiscoverViewModel, modalNavController: NavController) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "discover",
        modifier = Modifier.fillMaxSize()
    ) {
        // The main route enters sliding right and leaves sliding left.
        composable(
            "discover",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) }
        ) {
            // DiscoverRouteContent returns a lambda, which is called here with the animated scope
            // and the back stack entry that composable supplies.
            DiscoverRouteContent(viewModel, navController, modalNavController)(this, it)
        }
        // categoryID is read as a string from the route path. A push slides in from the left, and
        // a pop reverses the direction.
        composable(
            "discover_category/{categoryID}",
            arguments = listOf(
                navArgument("categoryID") { type = NavType.StringType }
            ),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) }
        ) {
            DiscoverCategoryRoute(modalNavController, navController)(this, it)
        }
    }
}

@Composable
fun renderSections(
    viewModel: DiscoverViewModel,
    navController: NavController,
    modalNavController: NavController
) {
    // Uses remember, not rememberSaveable, so this flag starts over as false after a configuration
    // change. Every card and action in every section shares this one instance.
    val isModalTriggered = remember { mutableStateOf(false) }

    // Ties the shared flag to the modal controller so that ResetModalClicked can set it back.
    ResetModalClicked(modalNavController, isModalTriggered)

    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Sections appear in the order of the suggestions list, each under a title read from its
        // string resource.
        viewModel.suggestions.value.forEach { section ->
            Column {
                DisplayText(
                    stringResource(section.titleRes),
                    Modifier.padding(16.dp, 8.dp)
                )

                // Content subtypes not listed here draw only the title.
                when(section.content) {
                    is DiscoverContent.Actions -> {
                        renderActions(viewModel, navController, modalNavController, section.content.actionItems, isModalTriggered)
                    }
                    is DiscoverContent.Photos -> {
                        renderPhotoGrid(
                            navController,
                            section.content.photoItems,
                            section.content.size,
                            isModalTriggered,
                            Modifier.padding(top = 8.dp)
                        )
                    }
                    is DiscoverContent.Recipes -> {
                        // The section's recipeFilter runs over the full recipe list on every
                        // recomposition of this section.
                        renderRecipes(
                            modalNavController,
                            viewModel.recipes.value.filter { section.content.recipeFilter(it) },
                            isModalTriggered
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays photo items out row by row in a fixed number of columns, and each card opens its category
 * on the local controller.
 */
@Composable
fun renderPhotoGrid(
    navigator: NavController,
    photoItems: List<DiscoverPhotoItem>,
    categoryItemSize: DiscoverItemSize,
    isModalTriggered: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Tablets always count as not portrait, whatever their orientation, so the column count only
    // changes with rotation on phones.
    val isTablet = context.resources.getBoolean(R.bool.is_tablet)
    val orientation = configuration.orientation
    val isPortrait = !isTablet && orientation != Configuration.ORIENTATION_LANDSCAPE
    val itemsPerRow = categoryItemSize.numColumns(isPortrait)
    // Rows are rounded up. With 5 items and 2 per row, ceil(2.5) gives 3 rows, and the third row
    // holds only index 4.
    val rows = ceil(photoItems.size.toDouble() / itemsPerRow).roundToInt()

    Column(
        modifier = modifier.padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        (0 until rows)
            .forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    (0 until itemsPerRow)
                        .forEach { col ->
                            val index = row * itemsPerRow + col
                            // Skips the grid slots past the end of the list, such as index 5 in
                            // the example above. No placeholder is drawn there, so a lone weighted
                            // card in the last row takes that row's full width.
                            if (index < photoItems.size) {
                                val item = photoItems[index]
                                DiscoverPhotoCard(
                                    item = item,
                                    aspectRatio = categoryItemSize.getAspectRatio(),
                                    state = isModalTriggered,
                                    modifier = Modifier.weight(1.0f),
                                ) {
                                    navigator.navigate("discover_category/${item.categoryID}")
                                }
                            }
                        }
                }
            }
    }
}

/**
 * Draws one RecipeCard per recipe, and each click opens that recipe on the given navigator under
 * the DISCOVER source.
 */
@Composable
fun renderRecipes(
    navigator: NavController,
    recipes: List<Recipe>,
    isModalTriggered: MutableState<Boolean>
) {
    Column {
        recipes.forEach { recipe ->
            RecipeCard(
                recipe = recipe,
                selectedState = isModalTriggered,
                onClick = {
                    navigator.navigate("recipes/${RecipeSource.DISCOVER.name}/${recipe.id}")
                }
            )
        }
    }
}

@Composable
fun renderScaffold(viewModel: DiscoverViewModel, navController: NavController, modalNavController: NavController) {
    // The search flag and query text survive configuration changes. The same state objects are
    // handed to both the top bar and the content, so both see one value.
    val isSearchActive = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }

    // The Unit key makes this effect run once each time renderScaffold enters the composition, not
    // on recompositions.
    LaunchedEffect(Unit) {
        DiscoverScreenLaunchEffect()
    }

    Scaffold(
        topBar = {
            DiscoverTopBarContent(isSearchActive, searchQuery, viewModel, modalNavController)()
        },
        content = { innerPadding ->
           DiscoverScaffoldContent(isSearchActive, modalNavController, viewModel, navController, searchQuery)(innerPadding)
        }
    )
}

/**
 * Puts all sections in a single vertically scrolling column. The scroll position is remembered
 * only while this content stays composed.
 */
@Composable
fun renderContent(viewModel: DiscoverViewModel, navController: NavController, modalNavController: NavController) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
    ) {
        renderSections(viewModel, navController, modalNavController)
    }
}

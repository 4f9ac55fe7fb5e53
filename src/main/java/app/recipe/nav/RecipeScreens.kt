/*
 * Builds the recipe screen in two forms: a full route with a title bar and system back handling,
 * or a shared-axis modal that hands its own close callback to a nav host. RecipeRoute shows a
 * loading screen until the view model yields a recipe. It then hands off to RecipeBody, which
 * stacks a scrolling detail column above a stopwatch bar. RecipeDetails lays out the info, facts,
 * grind size, steps, notes and links sections, each backed by a view model whose factory wraps one
 * from obtainMainViewModel() together with the recipe. On the route path, the StopwatchApi taken
 * from recipeActions reaches both the steps view model and the timer bar.
 */
package app.recipe.nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.composables.SharedAxisZMotionScreen
import app.composables.TitleBar
import app.recipe.detail.RecipeFactsScreen
import app.recipe.detail.RecipeFactsViewModel
import app.recipe.detail.RecipeFactsViewModelProviderFactory
import app.recipe.detail.RecipeGrindSizeViewModel
import app.recipe.detail.RecipeGrindSizeViewModelFactory
import app.recipe.detail.RecipeInfoViewModel
import app.recipe.detail.RecipeInfoViewModelProvider
import app.recipe.detail.RecipeLinkSection
import app.recipe.detail.RecipeNotesScreen
import app.recipe.detail.RecipeScreen
import app.recipe.detail.ShowRecipeTimers
import app.recipe.detail.RecipeStepsViewModel
import app.recipe.detail.RecipeStepsViewModelFactory
import app.recipe.detail.showRecipeDetails
import app.flow.StopwatchApi
import app.stopwatch.ui.StopwatchContent
import app.stopwatch.ui.TimerBarViewModel
import app.stopwatch.ui.TimerBarViewModelFactory
import app.support.obtainMainViewModel
import app.ui.theme.DividerDark
import app.ui.theme.DividerLight
import app.ui.theme.pickOutline

@Composable
fun RecipeRoute(
    viewModel: RecipeViewModel,
    navController: NavHostController,
    onBack: () -> Unit
) {
    // A null result means the recipe is not ready yet, and it selects the loading branch below.
    val recipe = viewModel.getRecipe()
    // Intercept system back for Route
    BackHandler(onBack = onBack)

    // The top bar is drawn in both branches, so the actions get the same possibly null recipe.
    // RecipeTopBarContent returns a lambda that is invoked here with the actions scope as its
    // receiver.
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = viewModel.recipeSummary.value,
                onBackClick = onBack,
                actions = {
                    RecipeTopBarContent(0, navController, recipe, viewModel, onBack)(this)
                }
            )
        },
    ) {
        // No body view models are created until a recipe exists, since RecipeBody is the only path
        // to them.
        if (recipe == null) {
            LoadingScreen()
        } else {
            RecipeBody(
                viewModel = viewModel,
                navController = navController,
                recipe = recipe,
                stopwatch = viewModel.recipeActions
            )
        }
    }
}

/**
 * onBack is wired only as the dismiss action of the motion wrapper. The nav host gets the
 * wrapper's close lambda instead, so closing from inside the host goes through the wrapper first.
 */
@Composable
fun RecipeModal(
    viewModel: RecipeViewModel,
    recipeID: String,
    source: RecipeSource,
    modalNavController: NavHostController,
    onBack: () -> Unit
) {
    // The modal's own close action reaches the nav host as its onBack. onBack is only called
    // through onComplete.
    SharedAxisZMotionScreen(
        onDismiss = onBack,
        content = { close ->
            RecipeNavHost(
                viewModel = viewModel,
                recipeID = recipeID,
                source = source,
                modalNavController = modalNavController,
                onBack = close,
            )
        }
    )
}


/**
 * RecipeBody never passes showNotes, so the route path always shows notes.
 */
@Composable
fun RecipeDetails(
    navController: NavHostController,
    recipe: Recipe,
    stopwatch: StopwatchApi,
    showNotes: Boolean = true
) {
    // Caps the content at 500dp wide, so on wide screens the column stays narrow inside its
    // centered parent.
    Column(
        modifier = Modifier
            .widthIn(max = 500.dp)
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        // viewModel() returns an existing instance of this class from the current owner if one
        // exists, so the factory, and the recipe it captures, only matter when that instance is
        // first created.
        val recipeInfoViewModel: RecipeInfoViewModel = viewModel(
            factory = obtainMainViewModel().recipeInfoViewModelFactory().let { factory ->
                RecipeInfoViewModelProvider(factory, recipe)
            }
        )
        RecipeScreen(recipe = recipe, viewModel = recipeInfoViewModel)

        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
            val recipeDetailsViewModel: RecipeFactsViewModel = viewModel(
                factory = obtainMainViewModel().recipeFactsViewModelFactory().let { factory ->
                    RecipeFactsViewModelProviderFactory(factory, recipe)
                }
            )
            // The facts view model is built from the same recipe that is rendered here.
            showRecipeDetails(recipe = recipe, viewModel = recipeDetailsViewModel)

            // Grind Size Viewmodel
            val recipeGrindSizeVM: RecipeGrindSizeViewModel = viewModel(
                factory = obtainMainViewModel().recipeGrindSizeViewModelFactory().let { factory ->
                    RecipeGrindSizeViewModelFactory(factory, recipe)
                }
            )
            // The nav controller is passed along so the grind size section can navigate from
            // within its own content.
            RecipeFactsScreen(viewModel = recipeGrindSizeVM, navController = navController)

            // Picks the divider shade from the theme's light flag rather than from a fixed colour.
            Divider(color = if (MaterialTheme.colors.isLight) DividerLight else DividerDark)
        }

        Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {

            // With no steps, neither the section nor its view model is created, so the stopwatch
            // is not handed to a steps view model.
            if (recipe.steps.isNotEmpty()) {

                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    SectionTitle(
                        title = stringResource(id = R.string.recipe_section_steps),
                    )
                    val recipeStepsViewModel: RecipeStepsViewModel = viewModel(
                        factory = obtainMainViewModel().recipeStepsViewModelFactory().let { factory ->
                            RecipeStepsViewModelFactory(factory, recipe, stopwatch)
                        }
                    )
                    // The steps view model holds the stopwatch passed in by the caller. On the
                    // route path, that is the same one the timer bar uses.
                    ShowRecipeTimers(recipeStepsViewModel, recipe)
                }
            }

            if (showNotes) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    SectionTitle(
                        title = stringResource(id = R.string.recipe_section_notes),
                    )
                    // Null notes are shown as an empty string rather than skipping the section;
                    // only showNotes hides it.
                    RecipeNotesScreen.notesContent(
                        notes = recipe.notes ?: "",
                        modalNavController = navController
                    )
                }
            }
        }

        // Separate links (only non-empty)
        if (recipe.links.isNotEmpty()) {
            // Unlike notes, the links section is left out entirely when the list is empty.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                SectionTitle(
                    title = stringResource(id = R.string.recipe_section_links),
                )
                RecipeLinkSection.showLinks(
                    links = recipe.links,
                )
            }
        }
    }
}


/**
 * Shared header style for the steps, notes and links sections, coloured by the theme's
 * pickOutline.
 */
@Composable
private fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier,
        color = MaterialTheme.colors.pickOutline,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start
    )
}

/**
 * The outer column holds the scrolling details and then the stopwatch bar.
 */
@Composable
internal fun RecipeBody(
    viewModel: RecipeViewModel,
    navController: NavHostController,
    recipe: Recipe,
    stopwatch: StopwatchApi,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition of the body.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column the height left after the stopwatch bar is measured. This
        // keeps the bar pinned at the bottom while only the details scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RecipeDetails(navController, recipe, stopwatch)
        }

        // Built outside the scrolling column, so the timer bar stays visible whatever the scroll
        // position.
        val stopwatchViewModel: TimerBarViewModel = viewModel(
            factory = TimerBarViewModelFactory(
                obtainMainViewModel().timerBarViewModelFactory(),
                stopwatch
            )
        )
        StopwatchContent(
            viewModel = stopwatchViewModel,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}

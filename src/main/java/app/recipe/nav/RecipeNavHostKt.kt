/*
 * Hosts the recipe flow in its own nested NavHost, which starts at "recipe", and ties side effects
 * to the caller's RecipeViewModel. On first composition it fetches the recipe on the IO
 * dispatcher, logs a view_recipe analytics event once a recipe is loaded, cancels any pending
 * review request, and registers lifecycle hooks that stop the ticker on stop and relaunch it on
 * start while it is marked running. Every destination gets recipeNavController, and only
 * duplicate_recipe also receives modalNavController. Transition objects pick animations from the
 * neighbouring route's name.
 */
package app.recipe.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.support.onLifecycleStartStop
import app.util.enterSlideTransition
import app.util.exitSlideTransition
import app.support.keepScreenOn
import app.support.findActivity
import com.bratavia.aeromatic.model.RecipeSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun RecipeNavHost(
    viewModel: RecipeViewModel,
    recipeID: String,
    source: RecipeSource,
    modalNavController: NavController,
    onBack: () -> Unit,
) {
    // rememberNavController keeps one controller across recompositions, so the nested back stack
    // lives as long as this composable stays in the tree and is separate from modalNavController.
    val recipeNavController = rememberNavController()
    val context = LocalContext.current
    // Captured here and handed to RecipeDisposableEffect, which passes it to
    // requestReviewIfAppropriate on disposal.
    val activity = context.findActivity()

    // Keyed on Unit, so the fetch starts only on first composition. The job runs in
    // viewModelScope, not the effect's scope, so leaving the composition does not cancel an
    // ongoing fetch.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchRecipe(recipeID)
        }
    }

    // Read during composition so its id can key the effect below; until a recipe is available the
    // key is null.
    val recipe = viewModel.getRecipe()
    // The effect restarts when the key changes, for example from null to a loaded recipe's id, and
    // so logs once per distinct id. It re-reads getRecipe(), and a null result logs nothing.
    LaunchedEffect(recipe?.id) {
        viewModel.getRecipe()?.let {
            Firebase.analytics.logEvent("view_recipe") {
                param("recipe_name", it.title)
                param("source", source.name)
            }
        }
    }

    // A pending review prompt is cancelled once on entry; the returned RecipeDisposableEffect may request a review on
    // disposal, using the activity captured here.
    DisposableEffect(Unit) {
        viewModel.playStoreReviewManager.cancelPendingRequest()
        RecipeDisposableEffect(
            viewModel,
            activity
        )
    }

    // onStop cancels and clears tickJob but leaves the running flag unchanged, and that flag is
    // what onStart checks to decide whether to resume.
    onLifecycleStartStop(
        onStart = {
            // Restart the ticker if it was running
            viewModel.recipeActions.apply {
                if (getRunning().value) {
                    // Cancelling first means the job previously held in tickJob never keeps
                    // ticking alongside the new runTicker coroutine, even if onStart repeats
                    // without onStop.
                    tickJob?.cancel()
                    tickJob = scope.launch {
                        runTicker()
                    }
                }
            }
        },
        onStop = {
            viewModel.recipeActions.apply {
                tickJob?.cancel()
                // Nulling drops the reference to the cancelled job; a later cancel on null is
                // skipped by the safe call.
                tickJob = null
            }
        },
    )

    keepScreenOn()

    NavHost(
        navController = recipeNavController,
        startDestination = "recipe",
    ) {
        // The start route gives no pop transitions, so navigation-compose falls back to its enter
        // and exit ones; returning here plays exitSlideTransition(true) again rather than a false
        // variant.
        composable(
            route = "recipe",
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
        ) {
            RecipeRoute(
                viewModel = viewModel,
                navController = recipeNavController,
                onBack = onBack,
            )
        }
        // Follows the host's usual pattern: the true variants on forward navigation and the false
        // variants when popping.
        composable(
            route = "recipe_notes",
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) { entry ->
            RecipeDetailDestination(viewModel, recipeNavController).Content(this, entry)
        }
        // Going to or arriving from "subscription" or "select_grinder" uses
        // EmailCredentialFactory's no-transition values, via SubscriptionRouteTransition and
        // SubscriptionRouteExitTransition; other neighbours slide with true variants.
        composable(
            route = "edit_recipe/{recipeID}",
            arguments = listOf(navArgument("recipeID") { type = NavType.StringType }),
            enterTransition = SubscriptionRouteTransition,
            exitTransition = SubscriptionRouteExitTransition,
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) {
            EditRecipeDestination(
                navController = recipeNavController
            ).Content(this, it)
        }
        composable(
            route = "duplicate_recipe/{recipeID}",
            arguments = listOf(navArgument("recipeID") { type = NavType.StringType }),
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) {
            // This is the only destination handed modalNavController, as navigator, alongside the
            // nested controller.
            DuplicateRecipeRoute(
                navigator = modalNavController,
                navController = recipeNavController
            )(this, it)
        }
        // CalvaRelComposable reads recipeID from this entry and renders nothing if it is
        // absent.
        composable(
            route = "grind_settings/{recipeID}",
            arguments = listOf(navArgument("recipeID") { type = NavType.StringType }),
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) { backStackEntry ->
            CalvaRelComposable(navController = recipeNavController)(backStackEntry)
        }

        // Going forward to "add_grinder" or "edit_grinder", and popping back from them, uses the
        // no-transition values; other neighbours get popExitTransition or enterTransition
        // variants, and popExit is always enterSlideTransition(false).
        composable(
            route = "select_grinder",
            enterTransition = GrinderSelectRouteTransition,
            exitTransition = GrinderRouteFourthTransition,
            popEnterTransition = GrinderRouteFifthTransition,
            popExitTransition = { enterSlideTransition(false) },
        ) {
            SelectGrinderDestination(navController = recipeNavController).Content(this, it)
        }

        composable(
            route = "add_grinder",
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) {
            AddGrinderDestination(navController = recipeNavController)(this, it)
        }

        // grinderID is a required path segment read as a string, so "edit_grinder" without an id
        // does not match this route.
        composable(
            route = "edit_grinder/{grinderID}",
            arguments = listOf(navArgument("grinderID") { type = NavType.StringType }),
            enterTransition = { exitSlideTransition(true) },
            exitTransition = { enterSlideTransition(true) },
            popEnterTransition = { exitSlideTransition(false) },
            popExitTransition = { enterSlideTransition(false) },
        ) {
            with(EditGrinderScreenBuilder(navController = recipeNavController)) { EditGrinderContent(it) }
        }

        // reason is a required path segment, while recipeID is an optional nullable query
        // argument; for example "subscription/x" matches with recipeID null. Transitions come from
        // the fixed Plain objects, whatever the neighbouring route.
        composable(
            route = "subscription/{reason}?recipeID={recipeID}",
            arguments = listOf(
                navArgument("reason") { type = NavType.StringType },
                navArgument("recipeID") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            enterTransition = PlainTransitionTrueB,
            exitTransition = PlainExitTrue,
            popEnterTransition = PlainExitFalse,
            popExitTransition = PlainExitFalseB,
        ) {
            ScreenWithNavControllerDestination(recipeNavController).Content(this, it)
        }

    }
}

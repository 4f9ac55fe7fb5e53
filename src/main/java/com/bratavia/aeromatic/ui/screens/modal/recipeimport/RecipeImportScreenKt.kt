/*
 * Shows the screen for importing a recipe from the web, identified by webRecipeID.
 * RecipeImportNavHost holds a local "import" route and a "subscription" route. On the "import"
 * route, RecipeImportContent reads viewModel.subscriptionState to pick a loading, error,
 * full-recipe or preview screen. The first effect starts the fetch once and logs previews. The
 * second watches importState and closes the screen with the new recipe id. The import button
 * either starts the import in viewModelScope or, when canImport is false, opens the subscription
 * route.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.composables.ContentLayout
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.flow.StopwatchApi
import app.grinder.composeTitle
import app.recipe.nav.RecipeDetails
import app.recipe.nav.RecipeModal
import app.ui.importrecipe.ImportComposables
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeSource
import com.bratavia.aeromatic.ui.screens.modal.recipe.RecipeViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shown for the Failed state, with an empty title and a back arrow that runs the caller's handler.
 */
@Composable
fun ImportErrorContent(onBack: () -> Unit) {
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = "",
                onBackClick = onBack
            )
        },
        content = { ImportComposables.errorLambda() },
    )
}

/**
 * Lays out the recipe details above a bottom bar, and only the details scroll.
 */
@Composable
fun RecipePreviewContent(
    viewModel: RecipeImportViewModel,
    recipe: Recipe,
    scope: StopwatchApi,
    navController: NavHostController,
    onImport: () -> Unit,
    onBack: () -> Unit
) {
    val scrollState = rememberScrollState()

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = recipe.composeTitle(),
                onBackClick = onBack
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the details column the height left after the bottom bar is
                // measured, so the bar stays on screen however long the recipe is.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    RecipeDetails(
                        navController,
                        recipe,
                        scope,
                        false
                    )
                }
                // The bar holds GradientBarContent, which receives onImport and so starts the
                // import or the subscription redirect.
                ContentLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    GradientBarContent(onImport, viewModel)
                }
            }
        }
    )
}

/**
 * Used for both the Initial and Loading states, and its body is ImportComposables.loadingLambda.
 */
@Composable
fun SubscriptionPromptContent(onBack: () -> Unit) {
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = "",
                onBackClick = onBack
            )
        },
        content = { ImportComposables.loadingLambda() }
    )
}

@Composable
fun RecipeImportContent(
    viewModel: RecipeImportViewModel,
    webRecipeID: String,
    navController: NavHostController,
    modalNavController: NavHostController,
    onBack: (String?) -> Unit,
) {
    // This value is the key of the first effect and also picks the branch of the when below.
    val subscriptionState = viewModel.subscriptionState.value
    // Remembered per onBack, so the same lambda is reused across recompositions. Every exit except
    // a finished import passes null.
    val subscribeOnBack = remember(onBack) {
        { onBack(null) }
    }

    // Starts loading the web recipe on first show and logs which preview is shown
    LaunchedEffect(subscriptionState) {
        val st = subscriptionState

        if (st == RecipeImportAction.Initial) {
            // Moving to Loading before the fetch starts changes the effect's key, so the effect
            // reruns with Loading and does nothing. Initial therefore triggers exactly one
            // fetch.
            viewModel.subscriptionState.value = RecipeImportAction.Loading

            // Setting Loading just above changes the effect key, which cancels this effect's own
            // coroutine. Launching in viewModelScope keeps the fetch running through that restart.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FetchRecipeCoroutine(viewModel, webRecipeID).invokeSuspend()
            }
        } else if (st is RecipeImportAction.ImportRecipe) {
            // The effect reruns only when subscriptionState changes, so a preview is logged once
            // per distinct state value, not once per recomposition.
            Firebase.analytics.logEvent("preview_recipe_import") {
                param("mode", "import_recipe")
                param("web_recipe_id", webRecipeID)
                param("recipe_name", st.recipe.title)
            }
        } else if (st is RecipeImportAction.ViewRecipe) {
            Firebase.analytics.logEvent("preview_recipe_import") {
                param("mode", "view_recipe")
                param("web_recipe_id", webRecipeID)
                param("recipe_name", st.recipe.title)
            }
        }
    }

    // Only Imported closes the screen here, and it passes the new recipe id. Every other exit
    // passes null.
    LaunchedEffect(viewModel.importState.value) {
        // Read at launch, this is the same value as the effect key, and only Imported leads to an
        // action.
        val st = viewModel.importState.value

        if (st is ImportState.Imported) {
            onBack(st.recipe.id)
        }
    }

    // Catches system back on every branch and closes with null, even while an import is loading.
    BackHandler(
        onBack = subscribeOnBack
    )

    when (val st = subscriptionState) {
        // Initial shows the same content as Loading because the effect above switches it to
        // Loading straight away.
        RecipeImportAction.Initial, RecipeImportAction.Loading -> {
            SubscriptionPromptContent(onBack = subscribeOnBack)
        }

        RecipeImportAction.Failed -> {
            ImportErrorContent(onBack = subscribeOnBack)
        }

        is RecipeImportAction.ViewRecipe -> {
            // Resolved from the current ViewModelStoreOwner, which here is the "import" back stack
            // entry.
            val recipeViewModel = hiltViewModel<RecipeViewModel>()

            // Uses modalNavController, the caller's controller, rather than this screen's local
            // one, and tags the source as IMPORT.
            RecipeModal(recipeViewModel, st.recipe.id, RecipeSource.IMPORT,
                    modalNavController, subscribeOnBack)
        }

        is RecipeImportAction.ImportRecipe -> {
            RecipePreviewContent(
                viewModel = viewModel,
                recipe = st.recipe,
                scope = viewModel.scope,
                navController = modalNavController,
                onImport = {
                    val canImport = viewModel.canImport.value
                    Firebase.analytics.logEvent("recipe_import") {
                        // Records which way the tap went: "import" when canImport is true,
                        // otherwise "subscription_modal".
                        param("result", if (canImport) "import" else "subscription_modal")
                        param("web_recipe_id", webRecipeID)
                        param("recipe_name", st.recipe.title)
                    }

                    if (canImport) {
                        // Reads the current state again instead of the captured st, and imports
                        // only if it is still ImportRecipe when the tap happens.
                        viewModel.subscriptionState.value.let { st ->
                            if (st is RecipeImportAction.ImportRecipe) {
                                // Set on the calling thread before the coroutine starts, so
                                // LoadingState is in place before any import work runs.
                                viewModel.importState.value = ImportState.LoadingState

                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    // Runs in viewModelScope on the IO dispatcher, so leaving this
                                    // composable does not cancel it.
                                    ImportRecipeCoroutine(viewModel, st).invokeSuspend()
                                }
                            }
                        }
                    } else {
                        // Navigates inside the local NavHost. It matches
                        // "subscription/{reason}?recipeID={recipeID}" with reason
                        // IMPORT_USER_RECIPE, and recipeID is null because the query part is left
                        // out.
                        navController.navigate("subscription/IMPORT_USER_RECIPE")
                    }
                },
                onBack = subscribeOnBack
            )
        }

        else -> {}
    }
}

@Composable
fun RecipeImportNavHost(
    viewModel: RecipeImportViewModel,
    modalNavController: NavHostController,
    webRecipeID: String, onBack: (String?) -> Unit
) {
    // A separate controller for the two routes below, distinct from modalNavController, which the
    // caller supplies.
    val navController = rememberNavController()
    NavHost(navController, startDestination = "import") {
        composable(route = "import",
            enterTransition = { fadeIn(animationSpec = tween(300)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) }
        ) {
            // This controller is passed down so the import button can push the subscription route
            // onto this host.
            RecipeImportContent(viewModel, webRecipeID, navController, modalNavController, onBack)
        }
        // recipeID is a nullable query argument, so it can be left off the route. Pushing a route
        // over this one slides it out to the left, and popping it slides it out to the right.
        composable(route = "subscription/{reason}?recipeID={recipeID}",
            arguments = listOf(
                navArgument("reason") { type = NavType.StringType },
                navArgument("recipeID") {
                    type = NavType.StringType
                    nullable = true
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(300)) },
            exitTransition = { slideOutHorizontally(targetOffsetX = { -it }, animationSpec = tween(700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(300)) },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(700)) },
        ) {
            // Passes this AnimatedContentScope receiver and the NavBackStackEntry to the content
            // that ImportScreenRoute returns.
            ImportScreenRoute(navController)(this, it)
        }
    }
}

/**
 * An icon and a label in a row. The same string resource serves as the icon's content description
 * and as the visible text.
 */
@Composable
fun RecipeImportSaveButton() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically)
    {
        Icon(Icons.Default.SaveAlt,
            stringResource(R.string.recipe_import_save))

        Text(stringResource(R.string.recipe_import_save),
            fontSize = 16.sp)
    }
}

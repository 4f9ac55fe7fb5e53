/*
 * Hosts a modal navigation graph drawn over the app's main content, and hands that content the
 * same controller the graph uses. A pending command read from the view model's modal state
 * triggers navigation to the recipe import route once per distinct value, after which the view
 * model's universalLinkFlow is reset. Each route maps to one screen; several take string path
 * arguments, and some pin their own enter, exit or pop transitions through the sibling transition
 * objects while the rest fall back to the NavHost defaults. The grinder routes chain from
 * selection to add or edit by route string.
 */
package app.modal.navhost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bratavia.aeromatic.model.RecipeSource
import com.bratavia.aeromatic.ui.screens.modal.ModalNavHostViewModel
import app.support.ScreenRecipe
import app.recipe.nav.RecipeModal
import app.ui.selectrecipe.ShowSelectRecipe
import androidx.hilt.navigation.compose.hiltViewModel
import app.grinder.modal.AddGrinderScreen
import app.grinder.selection.SelectGrinderScreen

/**
 * viewModel supplies the pending modal command and the flow reset after it is handled;
 * snackbarHostState reaches only the recipe_import route; content is drawn beneath the modal
 * graph.
 */
@Composable
fun ModalNavHost(
    viewModel: ModalNavHostViewModel,
    snackbarHostState: SnackbarHostState,
    content: @Composable (navController: NavController) -> Unit
) {
    // Remembered across recompositions, so content, every route lambda and the effect below share
    // one controller and one modal back stack.
    val modalNavController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()

    // Read during composition and used as the effect key, so the effect restarts only when the
    // value changes; an equal value arriving again does not navigate again.
    val modalNavCommandValue = viewModel.modalState.value

    // Opens the import screen for a pending command, then clears it
    LaunchedEffect(modalNavCommandValue) {
        // A null value does nothing. Example: a ViewRecipe with webRecipeID "abc" navigates to
        // "recipe_import/abc", which matches the recipe_import/{webRecipeID} route below.
        modalNavCommandValue?.let {
            when (it) {
                is ScreenRecipe.ViewRecipe ->
                    modalNavController.navigate("recipe_import/" + it.webRecipeID)
            }
            // Runs after the when for every non-null value, so a subtype with no branch is reset
            // without any navigation.
            viewModel.universalLinkFlow.reset()
        }
    }

    // Box stacks its children in order, so the NavHost is drawn on top of content, aligned
    // top-left at full width.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        content(modalNavController)
        NavHost(
            navController = modalNavController, startDestination = "none"
        ) {
            // The start destination draws nothing, so only content is visible until something
            // navigates the modal controller.
            composable(route = "none") { }

            composable(
                route = "account",
                exitTransition = EmptyComposableRouteF,
            ) { AccountScreenRoute(modalNavController)(this, it) }

            // Popping back to or away from a recipe is unanimated through the None transitions;
            // forward transitions use the NavHost defaults.
            composable(
                route = "recipes/{source}/{recipeID}",
                arguments = listOf(
                    navArgument("source") { type = NavType.StringType },
                    navArgument("recipeID") { type = NavType.StringType },
                ),
                popEnterTransition = EmptyComposableRouteB,
                popExitTransition = EmptyComposableRouteD,
            ) { backStackEntry ->
                val source =
                    backStackEntry.arguments?.getString("source")
                        ?: ""
                // valueOf is exact and case-sensitive: a missing source (empty string) or any
                // unknown name throws, is logged and becomes UNKNOWN, e.g. "recipes/xyz/7" opens
                // recipe 7 with source UNKNOWN.
                val recipeSource = try {
                    RecipeSource.valueOf(source)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    RecipeSource.UNKNOWN
                }
                // If the arguments or recipeID are absent nothing is rendered; the recipe's back
                // callback pops one entry off the modal stack.
                backStackEntry.arguments?.getString("recipeID")?.let { recipeID ->
                    RecipeModal(
                        hiltViewModel(),
                        recipeID = recipeID,
                        source = recipeSource,
                        modalNavController = modalNavController,
                        onBack = { modalNavController.popBackStack() }
                    )
                }
            }

            composable(route = "recipe_filter_panel") { NavigatorRouteWithContent(modalNavController)(this, it) }
            composable(route = "add_recipe") { SubscriptionNavigationGraphRoute(modalNavController)(this, it) }
            composable(
                route = "select_recipe",
            ) {
                // Back pops the modal stack; the last callback is built from the same modal
                // controller.
                ShowSelectRecipe(
                    hiltViewModel(),
                    modalNavController,
                    { modalNavController.popBackStack() },
                    DuplicateRecipeAction(modalNavController),
                )
            }

            // NavArgumentDeclaration types recipeID as a string, like the inline lambdas
            // elsewhere. Enter and exit depend on the neighbouring route: a fade when it is
            // subscription or select_grinder, a slide otherwise.
            composable(
                route = "duplicate_recipe/{recipeID}",
                arguments = listOf(navArgument("recipeID", NavArgumentDeclaration)),
                enterTransition = SubscriptionGrinderTransition,
                exitTransition = SubscriptionGrinderTransitionAlt,
            ) { DuplicateRecipeRoute(modalNavController)(this, it) }

            composable(route = "add_bean_review") { PaywallRoute(modalNavController)(this, it) }

            composable(
                route = "bean_reviews/{valraLixUUID}",
                arguments = listOf(navArgument("valraLixUUID") { type = NavType.StringType }),
            ) { EditValraLixDestination(modalNavController)(this, it) }
            // Only the forward enter uses the NavHost default; the forward exit and both pop
            // transitions are None.
            composable(
                route = "bean_review_filter_panel",
                exitTransition = EmptyComposableRouteA,
                popEnterTransition = EmptyComposableRouteC,
                popExitTransition = EmptyComposableRouteE,
            ) { ModalRouteWithNavigator(modalNavController)(this, it) }
            composable(route = "welcome") { WelcomeScreenRoute(modalNavController)(this, it) }
            composable(route = "notification_permission") { NotificationPermissionScreenRoute(modalNavController)(this, it) }
            composable(route = "alarm_permission") { AlarmPermissionDestination(modalNavController)(this, it) }
            // All four transitions are pinned: forward ones pass true to the slide helpers and pop
            // ones pass false, each Enter coming from exitSlideTransition and each Exit from
            // enterSlideTransition.
            composable(
                route = "force_upgrade",
                enterTransition = BooleanTrueRoute,
                exitTransition = BooleanTrueRouteAlt,
                popEnterTransition = BooleanFalseRoute,
                popExitTransition = BooleanFalseRouteAlt,
            ) { ComposableSingletons4.screenContentLambda(this, it) }
            // Target of the modal-command effect above; this route alone also receives the host's
            // coroutine scope and snackbarHostState.
            composable(
                route = "recipe_import/{webRecipeID}",
                arguments = listOf(navArgument("webRecipeID") { type = NavType.StringType }),
            ) { entry ->
                RecipeImportScreenRoute(modalNavController, coroutineScope, snackbarHostState)(this, entry)
            }

            // reason is a required path segment; recipeID is a query argument marked nullable, so
            // the destination may see it as null.
            composable(
                route = "subscription/{reason}?recipeID={recipeID}",
                arguments = listOf(
                    navArgument("reason") { type = NavType.StringType },
                    navArgument("recipeID") {
                        type = NavType.StringType
                        nullable = true
                    },
                ),
            ) { entry ->
                BackStackEntryScreenRoute(modalNavController)(this, entry)
            }

            // Add navigates to add_grinder; edit appends the id, e.g. grinderID "g1" gives
            // "edit_grinder/g1"; back pops the modal stack.
            composable(
                route = "select_grinder",
            ) {
                SelectGrinderScreen(
                    hiltViewModel(),
                    modalNavController,
                    { modalNavController.navigate("add_grinder") },
                    { grinderID ->
                        modalNavController.navigate("edit_grinder/" + grinderID)
                    },
                    { modalNavController.popBackStack() }
                )
            }
            // Enters with BooleanTrueRouteB; its other transitions are the NavHost defaults.
            composable(
                route = "add_grinder",
                enterTransition = BooleanTrueRouteB,
            ) {
                AddGrinderScreen(onBack = PopBackStackActionB(modalNavController))
            }
            // grinderID is the string path segment appended by the select_grinder edit callback.
            composable(
                route = "edit_grinder/{grinderID}",
                arguments = listOf(navArgument("grinderID") { type = NavType.StringType }),
            ) {
                EditGrinderScreenRoute(modalNavController)(this, it)
            }
        }
    }
}

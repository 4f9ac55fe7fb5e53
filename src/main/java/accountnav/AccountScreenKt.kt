/*
 * Builds the account modal UI. AccountModal wraps AccountScreen in a SharedAxisZMotionScreen, and
 * AccountScreen hosts a NavHost whose start route "account" renders AccountContent. Every
 * sub-route (reset password, change username, change email, services, change password, delete,
 * subscription) gets its own transition objects and a content object built from the same
 * navController. Because all routes share that one controller, navigation and pops triggered by
 * sub-screens stay on this modal's own back stack. AccountContent chooses its title and body from
 * the view model's isSignedIn, authMode and loading states.
 */
package accountnav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.account.mode.AuthMode
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.composables.SharedAxisZMotionScreen
import app.composables.TitleBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel

/**
 * Entry point for showing the account UI as a modal. The view model is passed straight through to
 * AccountScreen unchanged.
 */
@Composable
fun AccountModal(
    viewModel: AccountViewModel,
    onDismissRequest: () -> Unit
) {
    // AccountScreen gets the callback that SharedAxisZMotionScreen hands to its content, not
    // onDismissRequest itself.
    SharedAxisZMotionScreen(
        onDismiss = onDismissRequest,
        content = {
            AccountScreen(viewModel, it)
        }
    )
}

/**
 * Declares every account route and its transitions. The route strings "account/change_password"
 * and "account/delete" must stay identical to the literals the Services* transition objects
 * compare against. If they differ, the services route silently falls back to its slide transitions
 * for those screens.
 */
@Composable
fun AccountScreen(
    viewModel: AccountViewModel,
    onDismissRequest: () -> Unit
) {
    // The controller is remembered across recompositions, so the back stack survives them. It is
    // handed to every route's content object, and that is how each sub-screen pops or navigates
    // further.
    val navController = rememberNavController()

    // The "account" route sets no pop transitions. Navigation Compose then defaults popEnter and
    // popExit to the route's enter and exit transitions, so returning to it animates with
    // AccountRouteEnterDefault and ScreenExitTransition.
    NavHost(
        navController = navController,
        startDestination = "account",
        builder = {
            // Account route
            composable(
                route = "account",
                enterTransition = AccountRouteEnterDefault,
                exitTransition = ScreenExitTransition
            ) { backStackEntry ->
                AccountContent(
                    viewModel = viewModel,
                    navController = navController,
                    onDismissRequest = onDismissRequest
                )
            }

            // Reset Password route
            composable(
                route = "account/reset_password",
                enterTransition = AccountRouteEnterTrue,
                exitTransition = AccountRouteExitTrue,
                popEnterTransition = AccountRouteEnterFalse,
                popExitTransition = AccountRouteExitFalse
            ) { backStackEntry ->
                ResetPasswordRouteContent(navController)(this, backStackEntry)
            }

            // Change username route
            composable(
                route = "account/change_username",
                enterTransition = AccountRouteEnterTrueBack,
                exitTransition = DefaultEnterTransition,
                popEnterTransition = DefaultExitTransition,
                popExitTransition = DefaultPopEnterTransition
            ) { backStackEntry ->
                ChangeUsernameScreen(navController)(this, backStackEntry)
            }

            // Change email route
            composable(
                route = "account/change_email",
                enterTransition = PopExitTransition,
                exitTransition = PopEnterTransition,
                popEnterTransition = SlideExitTransition,
                popExitTransition = FadeExitTransition
            ) { backStackEntry ->
                ChangeEmailScreen(navController)(this, backStackEntry)
            }

            // Account services route
            composable(
                route = "account/services",
                enterTransition = ServicesRouteEnterTrue,
                exitTransition = ServicesRouteExitTrue,
                popEnterTransition = ServicesRouteEnterFalse,
                popExitTransition = ServicesRouteExitFalse
            ) { backStackEntry ->
                AccountServicesRouteContent(navController)(this, backStackEntry)
            }

            // Change password route
            composable(
                route = "account/change_password",
                enterTransition = AccountRouteEnterTrueAlt,
                exitTransition = AccountRouteExitTrueAlt,
                popEnterTransition = AccountRouteExitFalseAlt,
                popExitTransition = AccountRouteExitFalseBack
            ) { backStackEntry ->
                ChangePasswordScreenRoute(navController)(this, backStackEntry)
            }

            // Delete account route
            composable(
                route = "account/delete",
                enterTransition = ResetPasswordEnterTransition2,
                exitTransition = ResetPasswordEnterTransition,
                popEnterTransition = ResetPasswordExitTransition,
                popExitTransition = ResetPasswordPopEnterTransition
            ) { backStackEntry ->
                DeleteAccountScreen(navController)(this, backStackEntry)
            }

            // Subscription route
            composable(
                route = "account/subscription/{reason}?recipeID={recipeID}",
                arguments = listOf(
                    navArgument("reason") {
                        // reason is a path segment, so it is present whenever this route matches.
                        // It is read as a plain string. recipeID is a query argument whose setup
                        // comes from NullableArgumentConfig.
                        type = NavType.StringType
                    },
                    navArgument("recipeID", NullableArgumentConfig)
                ),
                enterTransition = FadeEnterTransition,
                exitTransition = SlideEnterTransition,
                popEnterTransition = FadeInTransition,
                popExitTransition = FadeOutTransition,
                content = { backStackEntry ->
                    SubscriptionRouteContent(navController)(this, backStackEntry)
                }
            )
        }
    )
}

/**
 * Body of the start route. It shows either a loading screen or the signed-in/signed-out content
 * under a title bar.
 */
@Composable
fun AccountContent(
    viewModel: AccountViewModel,
    navController: NavController,
    onDismissRequest: () -> Unit
) {
    // While this route is composed, a system back press calls onDismissRequest, which closes the
    // modal. The title bar's close icon calls the same callback, so both exits behave alike.
    BackHandler(onBack = onDismissRequest)
    ScaffoldWrapper.Scaffold(
        topBar = {
            val title = when {
                // A signed-in user always gets the account title, whatever authMode holds.
                // authMode only chooses between the sign-up and sign-in titles when isSignedIn is
                // false.
                viewModel.isSignedIn.value -> stringResource(id = R.string.settings_user_account_title)
                else -> {
                    // This when has no else branch, so adding an AuthMode value requires a
                    // matching title here before it compiles.
                    when (viewModel.authMode.value) {
                        AuthMode.SIGN_UP -> stringResource(id = R.string.account_sign_up)
                        AuthMode.SIGN_IN -> stringResource(id = R.string.account_sign_in)
                    }
                }
            }
            TitleBar(
                title = title,
                icon = Icons.Filled.Close,
                onBackClick = onDismissRequest
            )
        }
    ) {
        // BiasAlignment(0f, 0f) is the centre, so LoadingScreen and the content are centred in the
        // scaffold body.
        Box(
            contentAlignment = BiasAlignment(0f, 0f)
        ) {
            // While loading is true, LoadingScreen replaces the body entirely, and the Crossfade
            // below is not in composition.
            if (viewModel.loading.value) {
                LoadingScreen()
            } else {
                // Animates a crossfade whenever isSignedIn flips. The body for each state comes
                // from AccountScreenContent invoked with that state's boolean.
                Crossfade(targetState = viewModel.isSignedIn.value) { isSignedIn ->
                    AccountScreenContent(navController, viewModel)(isSignedIn)
                }
            }
        }
    }
}

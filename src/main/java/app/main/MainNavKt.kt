package app.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import valralix.ValraLixListScreen
import app.composables.ScaffoldWrapper
import app.discover.DiscoverScreen
import app.modal.navhost.ModalNavHost
import app.recipe.list.RecipeListScreen
import app.settings.SettingsNavHost
import com.bratavia.aeromatic.ui.screens.MainViewModel
import com.bratavia.aeromatic.ui.screens.valralix.ValraLixListViewModel
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel
import com.bratavia.aeromatic.ui.screens.modal.ModalNavHostViewModel
import com.bratavia.aeromatic.ui.screens.recipe.RecipeListViewModel
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel

/**
 * Created outside ModalNavHost so the modal host and the scaffold share one snackbar host state.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val scaffoldState = rememberScaffoldState()
    // Hilt scopes this view model to the screen's owner, so it outlives changes inside the modal
    // host.
    val modalNavHostViewModel: ModalNavHostViewModel = hiltViewModel()

    ModalNavHost(
        viewModel = modalNavHostViewModel,
        snackbarHostState = scaffoldState.snackbarHostState,
    ) { modalNavController ->
        val navHostController = rememberNavController()

        // Re-runs whenever the startup modal emitted by the view model changes
        LaunchedEffect(key1 = viewModel.startupModalState.value) {
            // The launched block is cancelled and restarted on each new startup modal value.
            MainScreenEffect(
                viewModel = viewModel,
                navController = modalNavController,
            )
        }

        // The bottom bar and the content share one tab controller, so both act on the same back
        // stack.
        ScaffoldWrapper.Scaffold(
            state = scaffoldState,
            bottomBar = { MainBottomNavigation(navHostController) },
            content = {
                MainScreenContent(
                    modalNavController = modalNavController,
                    navHostController = navHostController,
                )
            },
        )
    }
}

@Composable
fun AppNavHost(
    navController: NavHostController,
    modalNavController: NavController,
) {
    // Discover is the start destination, and each tab's view model is scoped to its own back stack
    // entry. Every tab also gets the modal controller, so its modals open above the whole
    // scaffold.
    NavHost(
        navController = navController,
        startDestination = MainTab.DiscoverTab.route,
        modifier = Modifier.fillMaxSize(),
    ) {
        composable(MainTab.DiscoverTab.route) {
            val viewModel: DiscoverViewModel = hiltViewModel()
            DiscoverScreen(viewModel, modalNavController)
        }
        composable(MainTab.RecipesTab.route) {
            val viewModel: RecipeListViewModel = hiltViewModel()
            RecipeListScreen(viewModel, modalNavController)
        }
        composable(MainTab.ValraLixTab.route) {
            val viewModel: ValraLixListViewModel = hiltViewModel()
            ValraLixListScreen(viewModel, modalNavController)
        }
        composable(MainTab.SettingsTab.route) {
            val viewModel: SettingsViewModel = hiltViewModel()
            SettingsNavHost(viewModel, modalNavController)
        }
    }
}

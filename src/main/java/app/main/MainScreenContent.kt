package app.main

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bratavia.aeromatic.ui.screens.MainViewModel

@Composable
fun MainScreen(
    viewModel: MainViewModel,
    navController: NavController,
) {
    // Tabs get their own controller, while startup modals navigate on the outer controller.
    val tabNavController = rememberNavController()

    // Keyed on the modal state, so each new value restarts the effect and navigates again.
    LaunchedEffect(viewModel.startupModalState.value) {
        MainScreenEffect(viewModel, navController)
    }
    Scaffold(
        bottomBar = { MainBottomNavigation(tabNavController) },
    ) {
        AppNavHost(
            tabNavController,
            navController,
        )
    }
}

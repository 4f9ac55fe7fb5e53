package app.main

import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.MainViewModel
import app.manager.StartupModal

/** Navigates to the screen of the pending startup modal, if there is one. */
suspend fun MainScreenEffect(viewModel: MainViewModel, navController: NavController) {
    // Reads the state once per call. Values without a branch, and null, navigate nowhere.
    when (viewModel.startupModalState.value) {
        // These routes belong to the outer graph, not the tab graph.
        StartupModal.FORCE_UPGRADE -> navController.navigate("force_upgrade")
        StartupModal.WELCOME -> navController.navigate("welcome")
        StartupModal.ALARM_PERMISSION -> navController.navigate("alarm_permission")
        StartupModal.NOTIFICATION_PERMISSION -> navController.navigate("notification_permission")
        else -> {}
    }
}

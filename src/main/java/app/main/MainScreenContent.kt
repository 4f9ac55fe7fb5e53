package app.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * The tabs' content: the tab host, with the modal controller for the modals its screens open.
 */
@Composable
fun MainScreenContent(
    modalNavController: NavController,
    navHostController: NavHostController,
) {
    AppNavHost(
        navHostController,
        modalNavController,
    )
}

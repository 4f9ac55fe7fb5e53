/*
 * Draws the app's bottom tab bar from the MainTab entries and highlights the tab whose route
 * equals the current back stack destination's route. Tapping a tab navigates to its route. The bar
 * and a spacer beneath it get the same theme-dependent background, so the area behind the system
 * navigation bar matches the bar. Because the current entry is observed as state, selection
 * updates after any navigation, not only after tab taps.
 */
package app.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.theme.ColorPalette

/**
 * Bottom navigation bar with the four main tabs, followed by a spacer
 * covering the system navigation bar.
 */
@Composable
fun MainBottomNavigation(navController: NavController) {
    // The order of this list sets the left-to-right order of the tabs.
    val tabs = listOf(
        MainTab.DiscoverTab,
        MainTab.RecipesTab,
        MainTab.ValraLixTab,
        MainTab.SettingsTab,
    )
    Column {
        // Light theme uses swatch27 and dark uses swatch18; the spacer below repeats this choice,
        // so both must change together to stay matched.
        val background = if (MaterialTheme.colors.isLight) {
            ColorPalette.swatch27
        } else {
            ColorPalette.swatch18
        }

        BottomNavigation(
            backgroundColor = background,
        ) {
            val backStackEntry = navController.currentBackStackEntryAsState()
            // Null when there is no back stack entry or the destination has no route, and then no
            // tab is selected. The match is on the exact route string, so a destination pushed
            // inside a tab with another route leaves every tab unselected.
            val currentRoute = backStackEntry.value?.destination?.route
            tabs.forEach { tab ->
                val selectedColor = if (MaterialTheme.colors.isLight) {
                    ColorPalette.swatch02
                } else {
                    ColorPalette.swatch01
                }
                BottomNavigationItem(
                    selected = currentRoute == tab.route,
                    onClick = {
                        navController.navigate(tab.route) {
                            // Popping up to the start destination keeps it under the tab, so Back
                            // returns to it; the popped tab's state is saved for restoreState.
                            popUpTo(navController.graph.startDestinationId) {
                                saveState = true
                            }
                            // Tapping the tab that is already on top does not stack a second copy
                            // of its destination.
                            launchSingleTop = true
                            // Brings back the state that saveState stored when this tab was last
                            // popped, such as its own back stack.
                            restoreState = true
                        }
                    },
                    icon = tab.content,
                    label = { Text(text = stringResource(id = tab.labelRes)) },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = MaterialTheme.colors.onSurface.copy(
                        alpha = 0.5f
                    )
                )
            }
        }

        // Fills the area behind the system navigation bar with the bar's background
        Spacer(
            Modifier
                .fillMaxWidth()
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
                .background(
                    if (MaterialTheme.colors.isLight) {
                        // Must stay equal to the bar background chosen above.
                        ColorPalette.swatch27
                    } else {
                        ColorPalette.swatch18
                    }
                )
        )
    }
}

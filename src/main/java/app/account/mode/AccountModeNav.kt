/*
 * Shows the account screen for the given mode inside a width-restricted scroll container,
 * cross-fading between sign-in and sign-up whenever mode changes.
 */
package app.account.mode

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.composables.WidthRestrictedScrollContainer

@Composable
fun AccountModeScreen(
    navController: NavController,
    mode: AuthMode,
    onModeChange: (mode: AuthMode) -> Unit,
) {
    WidthRestrictedScrollContainer {
        Crossfade(targetState = mode) {
            AccountModeContent(navController, onModeChange)(it)
        }
    }
}

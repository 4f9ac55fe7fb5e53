package app.account.mode

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.composables.WidthRestrictedScrollContainer

@Composable
fun AccountModeScreen(
    navController: NavHostController,
    mode: AccountMode,
    onModeChange: (mode: AccountMode) -> Unit,
) {
    WidthRestrictedScrollContainer {
        // Each crossfading screen renders the mode passed as it, not the latest mode.
        Crossfade(targetState = mode) {
            AccountModeContent(navController, onModeChange)(it)
        }
    }
}

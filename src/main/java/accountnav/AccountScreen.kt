/*
 * Adapts the account navigation host into a composable destination lambda. The animation scope and
 * back stack entry it receives are ignored, while model, navigator and onBack pass straight
 * through.
 */
package accountnav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.account.AccountViewModel

class AccountScreen(
    private val model: AccountViewModel,
    private val navigator: NavHostController,
    private val onBack: () -> Unit
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        AccountNavHost(model, navigator, onBack)
    }
}

package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for PrivacyPolicyScreen; each invocation pops the back stack once.
 */
internal class NavigateBackOnClick(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

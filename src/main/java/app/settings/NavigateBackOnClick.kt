package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for PrivacyPolicyScreen; each invocation calls navigateBack once.
 */
internal class NavigateBackOnClick(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

package app.settings

import app.navigation.AccountNavigator

/**
 * Back callback for PrivacyPolicyScreen; each invocation calls navigateBack once.
 */
internal class NavigateBackOnClick(
    private val navController: AccountNavigator
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

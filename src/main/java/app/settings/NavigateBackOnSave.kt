package app.settings

import androidx.navigation.NavHostController

/**
 * Back callback for the unit settings screen; it calls navigateBack once per call.
 */
internal class NavigateBackOnSave(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateBack()
    }
}

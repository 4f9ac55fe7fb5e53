/*
 * Click handler object: invoking it navigates the given controller to the account/change_password
 * route.
 */
package accountsettings

import androidx.navigation.NavHostController

/**
 * Account actions for change password.
 */
internal class ChangePasswordAction(
	private val navController: NavHostController,
) : () -> Unit {
	override fun invoke(): Unit = navController.navigate("account/change_password")
}

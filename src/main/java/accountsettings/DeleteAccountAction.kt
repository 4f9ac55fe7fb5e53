package accountsettings

import androidx.navigation.NavHostController

/**
 * Account actions for deleting an account.
 */
internal class DeleteAccountAction(
	private val navController: NavHostController,
) : () -> Unit {
	/**
	 * Navigation throws if no destination in the graph matches this route.
	 */
	override fun invoke(): Unit = navController.navigate("account/delete")
}

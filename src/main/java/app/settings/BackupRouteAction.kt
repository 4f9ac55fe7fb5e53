package app.settings

import androidx.navigation.NavController

/** Business logic for the backup route action. No Compose dependencies. */
class BackupRouteAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        // The route string must match a destination registered on this navigator.
        navigator.navigate("backup")
    }
}

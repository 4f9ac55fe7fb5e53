package app.settings

import app.util.EmailCredentialFactory
import androidx.navigation.NavBackStackEntry

/**
 * Navigation transition lambda for a settings destination.
 */
object SettingsEntryLambda : (NavBackStackEntry) -> Any {
    /**
     * Ignores the entry, so every back-stack entry gets the same transition.
     */
    override fun invoke(entry: NavBackStackEntry): Any =
        EmailCredentialFactory.defaultTransition()
}

package app.settings

import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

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

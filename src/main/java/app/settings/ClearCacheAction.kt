package app.settings

import m4.AccountNavigator

/**
 * Callback that calls [AccountNavigator.clear].
 */
class ClearCacheAction(private val session: AccountNavigator) : () -> Unit {
    override fun invoke() {
        // Makes the same call as ClearSessionAction on the same navigator type.
        session.clear()
    }
}

package app.settings

import m4.AccountNavigator

/**
 * Callback that calls [AccountNavigator.clear].
 */
class ClearSessionAction(private val session: AccountNavigator) : () -> Unit {
    override fun invoke() {
        // Makes the same call as ClearCacheAction on the same navigator type.
        session.clear()
    }
}

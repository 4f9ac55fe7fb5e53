/*
 * Chooses the mode for each pair: SIGN_UP only when the persisted sign-in flag is off and the
 * level is premium.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import app.account.mode.AuthMode
import app.flow.PersistedState
import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

class AuthModeMapper(private val collector: FlowCollector<AuthMode>) : FlowCollector<Pair<PersistedState, SubscriptionStatus>> {
    override suspend fun emit(value: Pair<PersistedState, SubscriptionStatus>) {
        val state = value.first

        val premium = value.second.level.isPremium

        // For example, the flag off with a non-premium level gives SIGN_IN, and the flag on gives
        // SIGN_IN at any level.
        val authMode = if (state.showsAccountSignIn) {
            AuthMode.SIGN_IN
        } else if (premium) {
            AuthMode.SIGN_UP
        } else {
            AuthMode.SIGN_IN
        }

        collector.emit(authMode)
    }

}

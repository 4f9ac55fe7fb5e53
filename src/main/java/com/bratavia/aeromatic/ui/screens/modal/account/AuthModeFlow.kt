/*
 * Wraps the paired persisted-state and subscription stream so that AuthModeMapper turns each pair
 * into an AuthMode before it reaches the collector.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import app.account.mode.AuthMode
import app.flow.PersistedState
import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthModeFlow(private val upstream: Flow<Pair<PersistedState, SubscriptionStatus>>) : Flow<AuthMode> {

    override suspend fun collect(collector: FlowCollector<AuthMode>) {
        upstream.collect(AuthModeMapper(collector))
    }

}

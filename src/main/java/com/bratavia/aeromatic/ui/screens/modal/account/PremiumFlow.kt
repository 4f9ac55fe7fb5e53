/*
 * Turns a subscription status stream into a premium flag stream by routing each status through
 * PremiumMapper. Upstream is collected again on each collect call.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumFlow(private val upstream: Flow<SubscriptionStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PremiumMapper(collector))
    }
}

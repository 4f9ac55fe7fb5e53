/*
 * Reduces each subscription status to its level's isPremium flag and passes it on, one output for
 * each input.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

class PremiumMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<SubscriptionStatus> {
    override suspend fun emit(value: SubscriptionStatus) {
        val isPremium = value.level.isPremium

       collector.emit(isPremium)
    }

}

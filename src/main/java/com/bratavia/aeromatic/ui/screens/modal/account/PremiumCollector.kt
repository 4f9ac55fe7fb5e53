/*
 * Stores each premium value. Only a change from false to true sets the persisted mode to sign-up,
 * which is why the old value is read before it is overwritten.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import app.account.mode.AuthMode
import kotlinx.coroutines.flow.FlowCollector

class PremiumCollector(private val model: AccountViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && model.premium.value == false) {
            model.updateLoggedOutMode(AuthMode.SIGN_UP)
        }

        model.premium.value = value

    }

}

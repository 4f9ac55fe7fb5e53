package com.bratavia.aeromatic.ui.screens.modal.account

import kotlinx.coroutines.flow.FlowCollector

class LoginStatusCollector(private val model: AccountViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.signedOut.value = value
        model.loading.value = false

        // Here the emitted value means signed out. Signed-out users are switched to sign-in mode.
        if (model.signedOut.value) {
            model.updateLoggedOutMode(app.account.mode.AuthMode.SIGN_IN)
        }
    }

}

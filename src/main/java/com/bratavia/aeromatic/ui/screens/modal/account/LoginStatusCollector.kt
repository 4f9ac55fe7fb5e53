package com.bratavia.aeromatic.ui.screens.modal.account

import kotlinx.coroutines.flow.FlowCollector

class LoginStatusCollector(private val model: AccountViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.isSignedIn.value = value
        model.loading.value = false

        // The emitted value means signed in. Once signed in, the user has an account, so the
        // signed-out form shows sign-in from then on.
        if (model.isSignedIn.value) {
            model.updateLoggedOutMode(app.account.mode.AuthMode.SIGN_IN)
        }
    }

}

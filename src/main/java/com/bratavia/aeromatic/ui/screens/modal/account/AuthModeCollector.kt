/*
 * Writes each mode computed by AuthModeMapper into the view model's authMode state.
 */
package com.bratavia.aeromatic.ui.screens.modal.account

import app.account.mode.AuthMode
import kotlinx.coroutines.flow.FlowCollector

class AuthModeCollector(private val model: AccountViewModel) : FlowCollector<AuthMode> {
    override suspend fun emit(value: AuthMode) {
        model.authMode.value = value
    }

}

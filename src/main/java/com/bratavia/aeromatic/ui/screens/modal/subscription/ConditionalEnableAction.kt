/*
 * Action that calls the callback with true when enabled, otherwise does nothing.
 */
package com.bratavia.aeromatic.ui.screens.modal.subscription

class ConditionalEnableAction(
    private val callback: (Boolean) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        if (enabled) callback(true)
    }
}

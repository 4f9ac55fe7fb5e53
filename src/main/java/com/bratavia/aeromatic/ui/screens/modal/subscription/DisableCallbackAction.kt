/*
 * No-argument action that always calls the wrapped callback with false.
 */
package com.bratavia.aeromatic.ui.screens.modal.subscription

class DisableCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = callback(false)
}

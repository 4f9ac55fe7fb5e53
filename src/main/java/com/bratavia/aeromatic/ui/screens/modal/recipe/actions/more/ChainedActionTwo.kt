/*
 * Chains two no-argument actions, running first before second on invoke.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

class ChainedActionTwo(val first: () -> Unit, val second: () -> Unit) : () -> Unit {
    override fun invoke() {
        first() ; second()
    }
}

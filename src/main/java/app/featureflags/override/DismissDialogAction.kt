package app.featureflags.override

import app.dialog.a0_2

/**
 * Adapts the dialog call into a () -> Unit so it fits any no-argument callback.
 */
class DismissDialogAction(private val dialog: a0_2) : () -> Unit {
    override fun invoke() {
        dialog.c(true)
    }
}

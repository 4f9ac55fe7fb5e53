/*
 * Closes the given dialog state when invoked as a no-argument callback.
 */
package app.featureflags.override

import com.vanpra.composematerialdialogs.MaterialDialogState

class DismissDialogAction(private val dialog: MaterialDialogState) : () -> Unit {
    override fun invoke() {
        dialog.hide()
    }
}

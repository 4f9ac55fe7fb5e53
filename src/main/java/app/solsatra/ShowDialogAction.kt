/*
 * No-argument callback that opens the given material dialog by setting its showing flag.
 */
package app.solsatra

import com.vanpra.composematerialdialogs.MaterialDialogState

internal class ShowDialogAction(
    private val dialogState: MaterialDialogState
) : () -> Unit {

    override fun invoke() {
        dialogState.showing = true
    }
}

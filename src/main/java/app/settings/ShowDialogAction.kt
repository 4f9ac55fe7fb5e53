package app.settings

import com.vanpra.composematerialdialogs.MaterialDialogState

/**
 * No-argument callback that opens a Material dialog by setting its state's showing flag to true.
 */
internal class ShowDialogAction(private val dialogState: MaterialDialogState) : () -> Unit {
    override fun invoke() {
        dialogState.showing = true
    }
}

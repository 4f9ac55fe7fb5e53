/*
 * Opens the wrapped dialog state when invoked, so it can serve as a click callback.
 */
package app.ui.editgrinder

import com.vanpra.composematerialdialogs.MaterialDialogState

class DeleteAction(private val action: MaterialDialogState) : Function0<Unit> {
    override fun invoke() {
        action.show()
    }
}

/*
 * Hides the software keyboard when invoked as a keyboard action; a null controller makes it a
 * no-op.
 */
package app.solsatra

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToolbarCloseAction(val callback: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback?.hide()
    }
}

/*
 * Keyboard action that only hides the software keyboard, ignoring its scope; with a null
 * controller nothing happens.
 */
package app.solsatra

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToolbarDismissAction(val callback: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback?.hide()
    }
}

/*
 * Keyboard-action function that hides the software keyboard through the held controller, doing
 * nothing when it is null.
 */
package app.solsatra

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToolbarActionHandler(val callback: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback?.hide()
    }
}

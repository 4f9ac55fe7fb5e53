/*
 * Hides the software keyboard when the IME action fires; ReviewFormContent uses it for the
 * other-notes field's Done key.
 */
package app.solsatra

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToolbarResetAction(val callback: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback?.hide()
    }
}

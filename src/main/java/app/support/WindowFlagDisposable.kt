/*
 * Clears FLAG_KEEP_SCREEN_ON when keepScreenOn's effect is disposed, and does nothing if the
 * window is null.
 */
package app.support

import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.DisposableEffectResult

class WindowFlagDisposable internal constructor(private val window: Window?) :
    DisposableEffectResult {

    override fun dispose() {
        window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}

/*
 * Adds FLAG_KEEP_SCREEN_ON to the host Activity's window when the effect starts. It returns a
 * WindowFlagDisposable that clears the flag again on disposal.
 */
package app.support

import android.app.Activity
import android.content.ContextWrapper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Keeps the screen on while this composable is in the composition.
 */
@Composable
fun keepScreenOn() {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        // Follows baseContext links to the first Activity. If none is found, the window is null
        // and both flag calls do nothing.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
        val window = activity?.window
        window?.addFlags(FLAG_KEEP_SCREEN_ON)
        WindowFlagDisposable(window)
    }
}

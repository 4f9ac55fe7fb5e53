/*
 * Runs the stored onDispose callback when Compose disposes the effect.
 */
package app.composables

import androidx.compose.runtime.DisposableEffectResult

internal class DisposeEffectResult(
    val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        this.onDispose.invoke()
    }
}

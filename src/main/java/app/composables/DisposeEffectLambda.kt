package app.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.functions.Function1

/**
 * Lambda that returns a [DisposableEffectResult] whose [DisposableEffectResult.dispose] body
 * executes [onDispose].
 */
internal class DisposeEffectLambda(
    val onDispose: () -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Ignores the scope; each call builds a new result wrapping the same onDispose callback.
     */
    override fun invoke(scope: DisposableEffectScope) =
        DisposeEffectResult(this.onDispose)
}

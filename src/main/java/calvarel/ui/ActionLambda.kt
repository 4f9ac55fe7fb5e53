/*
 * Wraps a callback as a two-argument composable function object that renders NoneGrinderOption,
 * passing adjusted captured flags instead of the incoming changed value.
 */
package calvarel.ui

import androidx.compose.runtime.Composer
import app.util.ComposerHelpers

class ActionLambda(
    private val onAction: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        NoneGrinderOption(
            onAction,
            composer,
            ComposerHelpers.updateChangedFlags(changedFlags or 1),
        )
    }
}

/*
 * Renders GrinderItem for a captured grinder and click callback through a composable function
 * object.
 */
package calvarel.ui

import androidx.compose.runtime.Composer
import app.util.ComposerHelpers
import com.bratavia.aeromatic.model.Grinder

class GrinderCallbackLambda(
    private val grinder: Grinder,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Bit 1 is ORed into the captured flags before ComposerHelpers.updateChangedFlags, and the
        // incoming changed argument is ignored.
        GrinderItem(
            grinder = grinder,
            onClick = onClick,
            composer = composer,
            changed = ComposerHelpers.updateChangedFlags(changedFlags or 1),
        )
    }
}

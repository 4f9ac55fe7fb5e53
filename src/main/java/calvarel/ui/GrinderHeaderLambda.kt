/*
 * Shows a captured grinder through GrinderCard as a non-editable header.
 */
package calvarel.ui

import androidx.compose.runtime.Composer
import com.bratavia.aeromatic.model.Grinder
import app.ui.components.GrinderCard

class GrinderHeaderLambda(
    private val grinder: Grinder,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Fixed changed and default values are passed, so composer is the only invoke argument
        // that is used.
        GrinderCard(
            grinder = grinder,
            editable = false,
            composer = composer,
            changed = 8,
            default = 2,
        )
    }
}

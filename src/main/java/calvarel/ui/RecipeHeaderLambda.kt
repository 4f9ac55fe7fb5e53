/*
 * Renders RecipeHeader for a captured recipe through a composable function object.
 */
package calvarel.ui

import androidx.compose.runtime.Composer
import app.util.ComposerHelpers
import com.bratavia.aeromatic.model.Recipe

class RecipeHeaderLambda(
    private val recipe: Recipe,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The captured flags get bit 1 ORed in before updateChangedFlags, so 4 becomes 5; the
        // changed value passed to invoke is unused.
        RecipeHeader(
            recipe = recipe,
            composer = composer,
            changed = ComposerHelpers.updateChangedFlags(changedFlags or 1),
        )
    }
}

/*
 * Packs a label, index and flag set into a Composer-taking function; each call re-runs showInfoRow
 * with the stored flags plus bit 1, ignoring the passed flags.
 */
package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecipeStepsContent(
    private val label: String,
    private val index: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        showInfoRow(
            index,
            updateChangedFlags(flags or 1),
            composer,
            label,
        )
    }
}

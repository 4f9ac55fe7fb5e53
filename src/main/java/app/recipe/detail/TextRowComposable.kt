/*
 * Holds every argument of one showRecipeStep call so the call can be repeated unchanged.
 */
package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs showRecipeStep with the same arguments when its scope recomposes.
class TextRowComposable(
    private val labelRes: Int,
    private val iconRes: Int,
    private val text: String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changedFlags are ignored; the stored flags, with bit 0 set, go through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        RecipeTimerComposables.showRecipeStep(
            labelRes,
            iconRes,
            text,
            enabled,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}

/*
 * Holds every argument of one showTimerGroup call, including the counts map and timing values, so
 * the call can be repeated unchanged.
 */
package app.recipe.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bratavia.aeromatic.model.RecipeTimerGroup

// Re-runs showTimerGroup with the same arguments when its scope recomposes.
class TimerGroupComposable(
    private val group: RecipeTimerGroup,
    private val counts: Map<String, Int>,
    private val expanded: Boolean,
    private val elapsedMillis: Long,
    private val totalMillis: Long,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags are ignored; the stored flags, with bit 0 set, go through
     * updateChangedFlags. The defaults mask is passed on as stored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        RecipeTimerComposables.showTimerGroup(
            group,
            counts,
            expanded,
            elapsedMillis,
            totalMillis,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}

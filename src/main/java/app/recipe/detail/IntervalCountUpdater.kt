/*
 * Callback that stores a new count for one timer interval in a shared snapshot map keyed by the
 * interval's id, overwriting any earlier count.
 */
package app.recipe.detail

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.bratavia.aeromatic.model.RecipeTimerInterval

class IntervalCountUpdater(
    private val counts: SnapshotStateMap<String, Int>,
    private val interval: RecipeTimerInterval
) : Function1<Int, Unit> {

    override fun invoke(count: Int) {
        counts.put(interval.id, count)
    }
}

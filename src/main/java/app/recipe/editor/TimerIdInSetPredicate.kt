/*
 * Predicate that matches a timer whose id is in the anchor set; removeUnusedTimers uses it.
 */
package app.recipe.editor

import com.bratavia.aeromatic.model.RecipeTimer

internal class TimerIdInSetPredicate(
    private val anchor: Set<String>
) : (RecipeTimer) -> Boolean {
    override fun invoke(it: RecipeTimer): Boolean {
        return it.id in anchor
    }
}

/*
 * Pins an element to the parent's top, starts it after a shared reference, and ends it above the
 * timers only when the recipe has any.
 */
package app.recipe.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bratavia.aeromatic.model.Recipe
import kotlin.jvm.internal.Ref

class TimersConstraints(
    private val previousRef: Ref.ObjectRef<ConstrainedLayoutReference?>,
    private val recipe: Recipe,
    private val timersRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val start = constrainScope.start
        // The Ref is read when the block runs, not when built, so callers may set it later; null
        // falls back to the parent's start.
        val previous = previousRef.element
        val parent = constrainScope.parent
        start.linkTo(previous?.end ?: parent.start)
        constrainScope.top.linkTo(parent.top)
        constrainScope.bottom.linkTo(if (recipe.timers.isNotEmpty()) timersRef.top else parent.bottom)
        constrainScope.width = Dimension.wrapContent
    }
}

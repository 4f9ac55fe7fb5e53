/*
 * Builds a ConstraintLayout constraint block, usable wherever a (ConstrainScope) -> Unit is
 * expected, that anchors an element under one reference and across to another.
 */
package app.recipe.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DividerConstraints(
    private val contentRef: ConstrainedLayoutReference,
    private val trailingRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(contentRef.bottom)
        constrainScope.bottom.linkTo(parent.bottom)
        constrainScope.start.linkTo(contentRef.start)
        constrainScope.end.linkTo(trailingRef.end)
        // Wrap-content size keeps the element's own size, so it sits centred between the anchors
        // above instead of stretching to them.
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}

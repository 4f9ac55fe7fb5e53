/*
 * Constraint block that spans an element horizontally from an icon's start to its label's end and
 * hangs it from the icon's top.
 */
package app.recipe.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IconLabelConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val labelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(iconRef.start, (-13.5).dp)
        // With no bottom link, this top link alone fixes the vertical position.
        constrainScope.top.linkTo(iconRef.top, 2.5.dp)
        constrainScope.end.linkTo(labelRef.end, (-13.5).dp)
        constrainScope.height = Dimension.wrapContent
    }
}

/*
 * Lays out children as a two-column grid. The label column is as wide as its widest child, and the
 * value column gets the width that remains. Rows are stacked top to bottom with a fixed spacing
 * between them, and each row is as tall as the taller of its two children.
 */
package app.recipe.detail

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Lays out children as label/value pairs: even children form the label column,
// odd children the value column, each value aligned to its label's first baseline.
object AlternatingRowLayout : MeasurePolicy {
	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints
	): MeasureResult {
		// With no children the layout takes zero size and places nothing, which keeps maxOf below
		// from running on an empty list.
		if (measurables.isEmpty()) return layout(0, 0, emptyMap()) {}
		val gap = 12.dp.roundToPx()
		val spacing = 4.dp.roundToPx()

		val leftPlaceables = measurables.filterIndexed { index, _ -> index.rem(2) == 0 }
			.map { it.measure(constraints = constraints) }
		val leftWidth = leftPlaceables.maxOf { it.width }
		// Values get the width left after the label column and gap, but never less than 50 px. For
		// example, maxWidth 400, leftWidth 120 and a 36 px gap give 244.
		val rightConstraints = constraints.copy(
			maxWidth = (constraints.maxWidth - leftWidth - gap).coerceAtLeast(50)
		)
		val rightPlaceables = measurables.filterIndexed { index, _ ->
			index.rem(2) != 0
		}.map { it.measure(rightConstraints) }
		val heights = leftPlaceables.zip(rightPlaceables).map { (it.first.height).coerceAtLeast(it.second.height) }
		// Total height is the row heights plus one spacing between each pair of rows. For example,
		// rows of 40 and 30 with a spacing of 12 give 82.
		val height = heights.reduce { total, rowHeight -> total + rowHeight + spacing }
		return layout(constraints.maxWidth, height, emptyMap()) {
			var y = 0
			leftPlaceables.zip(rightPlaceables).forEachIndexed { index, (leftPlaceable, rightPlaceable) ->
				leftPlaceable.placeRelative(0, y - (leftPlaceable[FirstBaseline] - rightPlaceable[FirstBaseline]))
				rightPlaceable.placeRelative(leftWidth + gap, y)
				y += heights[index] + spacing
			}
		}
	}
}

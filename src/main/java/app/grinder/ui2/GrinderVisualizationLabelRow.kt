package app.grinder.ui2

import com.bratavia.aeromatic.model.GrinderUnit

/**
 * One row of tick labels on the scale. Data class, so rows are equal only when id, ticks, unit and
 * isPrimary all match.
 */
data class TickRow(
  val id: Int,
  val ticks: List<GrinderVisualizationLabel>,
  val unit: GrinderUnit,
  val isPrimary: Boolean
)

package app.grinder.ui2

import com.bratavia.aeromatic.model.GrinderUnit

/**
 * Data class, so rows are equal only when id, labels, unit and isPrimary all match.
 */
data class GrinderVisualizationLabelRow(
  val id: Int,
  val labels: List<GrinderVisualizationLabel>,
  val unit: GrinderUnit,
  val isPrimary: Boolean
)

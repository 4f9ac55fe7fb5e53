package app.grinder.ui2

/**
 * Pairs a step of the scale with its display text.
 */
data class GrinderVisualizationLabel(
  val step: Int,
  val label: String
)

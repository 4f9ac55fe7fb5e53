package app.grinder.ui2

/**
 * Pairs an integer value with its display text.
 */
data class GrinderVisualizationLabel(
  val value: Int,
  val text: String
)

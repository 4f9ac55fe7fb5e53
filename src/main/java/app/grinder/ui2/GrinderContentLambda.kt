/*
 * Holds a grinder and drawing settings so invoking it draws AeropressIndicator; grinder must be
 * non-null at invoke time.
 */
package app.grinder.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import com.bratavia.aeromatic.model.Grinder

class GrinderContentLambda(
  val grinder: Grinder?,
  val canvasSize: Size,
  val isEnabled: Boolean,
  val isHighlighted: Boolean
)
{
  @Composable
  operator fun invoke()
  {
    AeropressIndicator(grinder!!, canvasSize, isEnabled, isHighlighted)
  }
}

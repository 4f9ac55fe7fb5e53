package app.grinder.ui2

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.model.Grinder

/**
 * Bundles the indicator inputs; invoking it draws AeropressIndicator with them.
 */
class GrinderContentLambda(
  val grinder: Grinder?,
  val time: Long,
  val isEnabled: Boolean,
  val isHighlighted: Boolean
)
{
  @Composable
  operator fun invoke()
  {
    AeropressIndicator(time, grinder, isEnabled, isHighlighted)
  }
}

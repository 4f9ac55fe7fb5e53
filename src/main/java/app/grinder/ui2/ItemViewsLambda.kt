/*
 * Holds a grinder and enabled flag; invoking shows UnitMaximumLabel, which requires a non-null
 * grinder.
 */
package app.grinder.ui2

import androidx.compose.runtime.Composable
import com.bratavia.aeromatic.model.Grinder

class ItemViewsLambda(
  val grinder: Grinder?,
  val isEnabled: Boolean
)
{
  @Composable
  operator fun invoke()
  {
    UnitMaximumLabel(grinder!!, isEnabled)
  }
}

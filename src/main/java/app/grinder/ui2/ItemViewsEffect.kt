package app.grinder.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Marks the items as visible after a short delay.
@Composable
fun ItemViewsEffect(visibleState: MutableState<Boolean>)
{
  // Keyed on Unit, so it runs once on entering composition, not on recomposition.
  LaunchedEffect(Unit) {

    launch(Dispatchers.Default)
    {
      ItemViewsDelayedSet(visibleState)
    }
  }
}

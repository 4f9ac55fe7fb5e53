/*
 * Draws the pause icon while the shared isRunning state is true and the play icon otherwise, each
 * with a localized content description.
 */
package app.stopwatch.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

internal class StopwatchPauseStartContent(
    /**
     * A flag used to determine whether to display the pause or start icon.
     */
    private val isRunning: State<Boolean>,
) {

  @Composable
  operator fun invoke() {
    // Reading isRunning.value in composition makes this recompose when the state changes, swapping
    // the icon after each toggle.
    if (isRunning.value) Icon(
        imageVector = Icons.Filled.Pause,
        contentDescription = stringResource(id = R.string.timer_button_pause),
    ) else Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = stringResource(id = R.string.timer_button_start),
    )
  }
}

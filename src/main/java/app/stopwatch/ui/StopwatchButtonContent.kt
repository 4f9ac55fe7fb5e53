/*
 * Renders the face of the stopwatch's left round button: the next label while the view model
 * reports running and the reset label otherwise, as bold uppercase text or, for long localized
 * labels, as an icon.
 */
package app.stopwatch.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Replay
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R

internal class StopwatchButtonContent(
    /**
     * The [TimerBarViewModel] responsible for providing UI state to the caller. This [TimerBarViewModel] provides the
     * [Stopwatch] used in running this [StopwatchButtonContent].
     */
    private val viewModel: TimerBarViewModel,
) {

  @Composable
  operator fun invoke() {
      // The string resource is picked from the view model's running state, read during
      // composition.
      val label = stringResource(
          id = if (viewModel.isRunning.value) R.string.timer_button_next else R.string.timer_button_reset
      )
      // Labels longer than five characters are shown as an icon instead.
      if (label.length > 5) {
          // The label becomes the icon's content description, so screen readers still get the
          // text; a six-character label lands here, while a five-character one stays text.
          if (viewModel.isRunning.value) Icon(
              imageVector = Icons.Filled.ArrowForwardIos,
              contentDescription = label,
          ) else Icon(
              imageVector = Icons.Filled.Replay,
              contentDescription = label,
          )
      } else {
          // Font size is given in dp and converted to sp, so the text keeps the same size whatever
          // the user's font scale.
          Text(
              text = label.uppercase(),
              fontSize = with(LocalDensity.current) { 10.dp.toSp() },
              fontWeight = FontWeight.Bold,
              overflow = TextOverflow.Visible,
              softWrap = false,
              maxLines = 1,
          )
      }
  }
}

/*
 * Adapts a TimerBarViewModel.Factory to ViewModelProvider.Factory, building every requested view
 * model from the held stopwatch whatever class is requested.
 */
package app.stopwatch.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow.StopwatchApi

/**
 * Factory for supplying a [TimerBarViewModel].
 */
class TimerBarViewModelFactory(
  val provider: TimerBarViewModel.Factory,
  val stopwatch: StopwatchApi
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(
    modelClass: Class<T>
  ): T {
    @Suppress("UNCHECKED_CAST")
    return provider.create(stopwatch) as T
  }
}

/*
 * TimerBarViewModel factory with no injected dependencies; each create call wraps the given
 * StopwatchApi in a new TimerBarViewModel.
 */
package app.di;

import app.flow.StopwatchApi;

import app.stopwatch.ui.TimerBarViewModel;

public final class ModelFactory implements TimerBarViewModel.Factory {
    @Override
    public final TimerBarViewModel create(StopwatchApi stopwatch) {
        return new TimerBarViewModel(stopwatch);
    }
}

package app.sync;

import com.bratavia.aeromatic.sync.TimeChangedReceiver;

/**
 * The app component's injector for TimeChangedReceiver.
 */
public interface SyncEntryPoint {
    void injectTimeChangedReceiver(TimeChangedReceiver receiver);
}

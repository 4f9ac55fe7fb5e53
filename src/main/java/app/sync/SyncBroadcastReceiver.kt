package app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bratavia.aeromatic.sync.TimeChangedReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Base of TimeChangedReceiver: injects its members from the app component on the first broadcast.
 */
abstract class SyncBroadcastReceiver : BroadcastReceiver() {
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            injected = true
            (BroadcastReceiverComponentManager.generatedComponent(context) as SyncEntryPoint)
                .injectTimeChangedReceiver(this as TimeChangedReceiver)
        }
    }
}

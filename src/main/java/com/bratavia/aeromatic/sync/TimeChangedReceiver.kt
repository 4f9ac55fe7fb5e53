package com.bratavia.aeromatic.sync

import android.content.Context
import android.content.Intent
import app.sync.ClockSource
import app.sync.SyncBroadcastReceiver
import javax.inject.Inject

/**
 * A [BroadcastReceiver] for handling system time changes.
 *
 */
class TimeChangedReceiver : SyncBroadcastReceiver() {

    @Inject
    lateinit var timeProvider: ClockSource


    /**
     * timeProvider is lateinit, so it must be set before performSync or reading it throws.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Call the base class method FIRST.
        super.onReceive(context, intent)

        timeProvider.performSync()
    }
}

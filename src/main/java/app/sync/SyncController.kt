package app.sync

import app.flow.GrinderStream

interface SyncController {
    /**
     * Start the ticker.
     */
    fun start()

    /**
     * Pause the ticker.
     */
    fun stop()

    /**
     * Not a suspend call, so the status can be fetched outside a coroutine.
     */
    fun getStatus(): GrinderStream
}

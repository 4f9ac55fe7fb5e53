package app.sync

/**
 * Handle the different outcomes of a sync
 * - Complete: sync is done for this cycle
 * - Partial: there's more to sync
 */
interface SyncActionHandler {
    /**
     * Turns a Complete or Partial outcome into the result reported for the account.
     */
    suspend fun handle(action: SyncResult): AccountSyncResult
}

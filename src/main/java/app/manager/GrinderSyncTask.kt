/*
 * Single suspending entry point for running one grinder sync pass.
 */
package app.manager

interface GrinderSyncTask {
    suspend fun performSync()
}

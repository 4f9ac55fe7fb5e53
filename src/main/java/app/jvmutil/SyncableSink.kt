/*
 * Extends BaseSink with a sync operation that every implementer must define.
 */
package app.jvmutil

interface SyncableSink : BaseSink {
    fun sync()
}

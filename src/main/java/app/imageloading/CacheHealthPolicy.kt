/*
 * Policy whose size check passes only sizes above 100 pixels on both sides, and whose v() reports
 * whether the disk cache directory holds fewer than 800 entries. The file count is refreshed once
 * 30 calls have passed or 30 seconds have elapsed, with the shared DiskHealthState guarded by its
 * lock.
 */
package app.imageloading

import android.os.SystemClock
import androidx.datastore.preferences.protobuf.n_2
import sizing.Size

class CacheHealthPolicy : n_2() {

    override fun n(size: Size): Boolean {
        // A non-pixel side counts as Int.MAX_VALUE, so it passes; for example, 50 by undefined
        // fails only because of the 50.
        val width = (size.width as? sizing.Dimension.Px)?.px ?: Int.MAX_VALUE
        val height = (size.height as? sizing.Dimension.Px)?.px ?: Int.MAX_VALUE
        return width > 100 && height > 100
    }

    override fun v(): Boolean = synchronized(DiskHealthState.lock) {
        val count = DiskHealthState.checkCount
        DiskHealthState.checkCount = count + 1

        // Re-check the directory every 30 calls or after 30 seconds.
        if (count >= 30 || SystemClock.uptimeMillis() > DiskHealthState.lastCheck + 30_000) {
            DiskHealthState.checkCount = 0
            DiskHealthState.lastCheck = SystemClock.uptimeMillis()
            // If list() returns null, the directory counts as 0 files and is reported healthy.
            val fileCount = DiskHealthState.directory.list()?.size ?: 0
            DiskHealthState.healthy = fileCount < 800
        }

        DiskHealthState.healthy
    }
}

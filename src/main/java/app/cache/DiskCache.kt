package app.cache

import app.cache.DiskLruCache.Editor
import app.cache.DiskLruCache.Snapshot
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * Disk cache backed by [DiskLruCache].
 *
 * Cache keys are converted to lowercase hex SHA-256 hashes.
 */
class DiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : Cache {

    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    /**
     * Returns null when the cache holds no entry for the hashed key.
     */
    override fun get(key: String) = cache.get(key.cacheKey())?.let(::SnapshotEntry)

    override fun edit(key: String) = cache.edit(key.cacheKey())?.let(::EditEntry)

    /**
     * Hashing gives every key a fixed 64-character lowercase hex name, whatever its length or
     * characters.
     */
    private fun String.cacheKey() = encodeUtf8().sha256().hex()

    class SnapshotEntry(
        private val snapshot: Snapshot,
    ) : CacheEntry {

        // Index 0 holds the metadata file, index 1 the data file.
        override fun metadata(): Path = snapshot.getFile(0)

        override val data: Path
            get() = snapshot.getFile(1)

        override fun openEditor(): EditEntry? {
            // Closes the snapshot and opens an editor for the same entry.
            return snapshot.closeAndEdit()?.let(::EditEntry)
        }

        override fun close() {
            snapshot.close()
        }
    }

    class EditEntry(
        private val editor: Editor,
    ) {

        /**
         * Slot 0 must stay the metadata file and slot 1 the data file, matching SnapshotEntry.
         */
        fun newMetadata(): Path = editor.newFile(0)

        fun newData(): Path = editor.newFile(1)

        fun commitAndGet(): SnapshotEntry? {
            return editor.commitAndGet()?.let(::SnapshotEntry)
        }

        fun abort() {
            // Completing with false discards the files written through this editor.
            editor.complete(false)
        }
    }
}

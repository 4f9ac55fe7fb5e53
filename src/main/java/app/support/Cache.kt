/*
 * Stores values in a LinkedHashMap, with every read and write held under one coroutine Mutex, so
 * concurrent suspending callers are serialized. Lookups take a URL, so they find only values
 * stored under an equal URL key.
 */
package app.support

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.URL

class Cache<T, U> {
    private val entries = LinkedHashMap<Any?, Any?>()
    private val mutex = Mutex()

    suspend fun get(url: URL): Any? {
        return mutex.withLock {
            entries[url]
        }
    }

    suspend fun set(key: T, value: U) {
        mutex.withLock {
            entries[key] = value
        }
    }
}

/*
 * Abstraction for obtaining the current time asynchronously, such as from ClockService.
 */
package app.data

import java.time.Instant

interface TimeSource {
    suspend fun fetchCurrentTime(): Instant
}

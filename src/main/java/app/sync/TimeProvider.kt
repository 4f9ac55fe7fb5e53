package app.sync

import android.util.Log
import app.data.TimeSource
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import java.time.Instant
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This clock applies the offset of the local time to the server time.
 * If the round trip takes too long, or the offset is small, it just uses the phone time.
 */
class TimeProvider(
    private val clockService: TimeSource,
    private val featureFlagManager: FeatureFlagSource,
    private val scope: CoroutineScope,
) : ClockSource {
    /**
     * Zero means plain phone time; only the sync coroutine changes it.
     */
    private var offsetMillis = 0L

    override fun now(): Date =
        if (featureFlagManager.getBoolean(FeatureFlag.USE_SERVER_TIME)) {
            Date(Date().time + offsetMillis)
        } else {
            Date()
        }

    override fun performSync() {
        // With the flag off, no request is made and the last offset stays.
        if (!featureFlagManager.getBoolean(FeatureFlag.USE_SERVER_TIME)) return

        scope.launch {
            try {
                val timeBefore = Instant.now().toEpochMilli()
                val serverTime = clockService.fetchCurrentTime().toEpochMilli()
                val timeAfter = Instant.now().toEpochMilli()

                // Rough network delay estimation
                val rttEstimate = timeAfter - timeBefore
                // Midpoint of the request: before 1000 and after 1400 give 1200, so server time
                // 200000 gives an offset of 198800.
                val adjustedLocalTime = (timeBefore + timeAfter) / 2

                val offset = serverTime - adjustedLocalTime
                val isRTTTooBig = rttEstimate > 60L * 1000L
                // Kept only if the round trip is at most 60 s and the offset at least 2 min either way.
                offsetMillis = if (isRTTTooBig || abs(offset) < 2 * 60 * 1000) {
                    // Don't use offset and just use the phone time.
                    0
                } else {
                    offset
                }
            } catch (e: Exception) {
                Log.d("TimeProvider", "Failed to fetch server time: ${e.localizedMessage}")
                // Any failure falls back to phone time instead of keeping an old offset.
                offsetMillis = 0x0
            }
        }
    }
}

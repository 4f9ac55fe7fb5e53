package app.util

import kotlin.math.roundToInt

/** A duration in seconds as minutes and seconds: 90.0 gives "1:30", 5.0 gives "0:05". */
fun formatDuration(seconds: Double): String {
    val totalSeconds = seconds.roundToInt()
    return "%d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}

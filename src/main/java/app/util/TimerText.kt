package app.util

import kotlin.math.roundToInt

/** A duration in seconds as minutes and seconds, e.g. 90.0 as "1:30". */
fun Double.toTimerText(): String {
    val totalSeconds = roundToInt()
    return "%d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}

/*
 * Adds each rotation delta to the starting angle and wraps the sum past 360.
 */
package developer.greeting

import androidx.compose.ui.geometry.Offset

class RotationUpdater(
    private val startAngle: Float,
    private val onAngleChanged: (Float) -> Unit
) : (Float, Offset, Float) -> Unit by { _, _, rotation ->
    val newAngle = (startAngle + 360f + rotation) % 360f
    /**
     * For example, start 10 and delta -30 gives (10 + 360 - 30) % 360 = 340.
     */
    onAngleChanged(newAngle)
}

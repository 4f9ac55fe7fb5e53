package app.util

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounding of amounts converted between the user's units and the stored ones. */
object UserMapper {
    /** Rounds to the nearest whole amount, halves up: 18.6 gives 19.0 and 4.5 gives 5.0. */
    fun roundAmount(amount: Double): Double = amount.roundToLong().toDouble()

    /** The whole number a slider shows for a stored amount: 92.6 gives 93. */
    fun toIntValue(value: Double): Int = value.roundToInt()
}

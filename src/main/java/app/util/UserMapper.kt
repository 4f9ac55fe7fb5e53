package app.util

import kotlin.math.roundToLong

/** Rounding of amounts converted between the user's units and the stored ones. */
object UserMapper {
    /** Rounds to the nearest whole amount, halves up: 18.6 gives 19.0 and 4.5 gives 5.0. */
    fun roundAmount(amount: Double): Double = amount.roundToLong().toDouble()
}

package app.support

/** Plays the brew timer's sounds: a timer advancing to the next step, and the timers complete. */
interface Beeper {
    fun playAdvance()
    fun playComplete()
}

/*
 * Declares a clock source: now() supplies a Date, and performSync() takes no arguments and returns
 * nothing.
 */
package app.sync

import java.util.Date

interface ClockSource {
    fun now(): Date
    fun performSync()
}

/*
 * Builds localNullPainter once from a factory that always returns null.
 */
package app.painter

import j0.m0_2

object LocalDefaults{
    val localNullPainter = m0_2.c(NullValueFactory)
}

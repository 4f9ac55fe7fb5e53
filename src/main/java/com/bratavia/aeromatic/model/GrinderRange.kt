/*
 * Pairs two GrinderUnitRange values, one for the grinder and one for the aeropress.
 */
package com.bratavia.aeromatic.model

data class GrinderRange(
        val grinder: GrinderUnitRange,
        val aeropress: GrinderUnitRange,
)

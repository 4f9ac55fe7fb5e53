/*
 * Pairs a brew method type with an optional AeroPress orientation.
 */
package com.bratavia.aeromatic.model

data class BrewMethod(
    val type: BrewMethodType,
    val orientation: AeropressOrientation?,
)

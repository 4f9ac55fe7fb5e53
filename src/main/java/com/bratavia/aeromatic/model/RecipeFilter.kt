/*
 * Holds one set of accepted values for each of four recipe attributes.
 */
package com.bratavia.aeromatic.model

data class RecipeFilter(
    val strengths: Set<CoffeeStrength>,
    val aeropressOrientations: Set<AeropressOrientation>,
    val grindSizes: Set<GrindSize>,
    val equipment: Set<RecipeEquipment>,
)

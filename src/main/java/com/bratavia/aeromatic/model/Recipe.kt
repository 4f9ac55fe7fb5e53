/*
 * Holds one coffee recipe as an immutable value: descriptive metadata, brewing parameters, and
 * ordered lists of steps, timers and links. Every field except id has a default, so a recipe can
 * be built from an id alone and adjusted with copy(). Each date default calls Date() on its own,
 * at construction time.
 */
package com.bratavia.aeromatic.model

import java.util.Date

/**
 * The defaults give a water-to-coffee weight ratio of 200 / 15, about 13.3 to 1.
 */
data class Recipe(
    val id: String,

    val creationDate: Date = Date(),

    val modificationDate: Date = Date(),

    val title: String = "",

    val creator: String? = null,

    val countryCode: String? = null,

    val beanRecommendation: String? = null,

    val waterRecommendation: String? = null,

    val blurb: String? = null,

    val equipment: List<RecipeEquipment> = emptyList(),

    val tags: List<RecipeTag> = emptyList(),

    val strength: CoffeeStrength = CoffeeStrength.REGULAR_CUP,

    val category: RecipeCategory = RecipeCategory.USER_CREATED,

    val brewMethod: BrewMethod = BrewMethod(BrewMethodType.AEROPRESS, AeropressOrientation.UPRIGHT),

    val waterTemperature: Double = 100.0,

    val waterWeight: Double = 200.0,

    val coffeeWeight: Double = 15.0,

    val grindSize: GrindSize = GrindSize.MEDIUM,

    val grindScaleFactor: Double? = null,

    val isFavorite: Boolean = false,

    val notes: String? = null,

    val steps: List<RecipeStep> = emptyList(),

    val timers: List<RecipeTimer> = emptyList(),

    val links: List<RecipeLink> = emptyList()
)

/*
 * Holds one recipe's identity, dates, descriptive text and brewing parameters as a read-only value
 * compared field by field.
 */
package com.bratavia.aeromatic.model

import java.util.Date

/**
 * The nullable fields are optional, and every other field must be supplied. No unit or range is
 * enforced here on the temperature, weights or clicks.
 */
data class PersistedRecipeFacts(
    val id: String,
    val creationDate: Date,
    val modificationDate: Date,
    val title: String,
    val creator: String?,
    val countryCode: String?,
    val beanRecommendation: String?,
    val waterRecommendation: String?,
    val blurb: String?,
    val equipment: List<RecipeEquipment>,
    val tags: List<RecipeTag>,
    val strength: CoffeeStrength,
    val category: RecipeCategory,
    val brewMethod: BrewMethod,
    val waterTemperature: Double,
    val waterWeight: Double,
    val coffeeWeight: Double,
    val grindSize: GrindSize,
    val suggestedGrinderClicks: Double?,
    val userGrinderClicks: Double?,
    val isFavorite: Boolean,
    val isPremium: Boolean,
    val notes: String?
)

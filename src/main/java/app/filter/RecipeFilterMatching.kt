package app.filter

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeFilter

/**
 * The number of values chosen in the filter, over all its sets.
 */
fun countActiveFilters(filter: RecipeFilter): Int =
    filter.strengths.size + filter.aeropressOrientations.size + filter.grindSizes.size + filter.equipment.size

/**
 * An empty set lets every recipe through; a non-empty set must hold the recipe's value (for
 * equipment, one of the recipe's equipment).
 */
fun matchesFilter(recipe: Recipe, filter: RecipeFilter): Boolean =
    (filter.strengths.isEmpty() || recipe.strength in filter.strengths) &&
        (filter.aeropressOrientations.isEmpty() || recipe.brewMethod.orientation in filter.aeropressOrientations) &&
        (filter.grindSizes.isEmpty() || recipe.grindSize in filter.grindSizes) &&
        (filter.equipment.isEmpty() || recipe.equipment.any { it in filter.equipment })

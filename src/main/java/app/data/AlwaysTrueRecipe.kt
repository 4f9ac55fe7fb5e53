/*
 * Predicate over recipes that accepts every recipe, whatever its fields.
 */
package app.data

import com.bratavia.aeromatic.model.Recipe

object AlwaysTrueRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe) = true
}

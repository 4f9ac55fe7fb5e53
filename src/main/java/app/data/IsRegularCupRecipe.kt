/*
 * Recipe filter for recipes passing isCurated with REGULAR_CUP strength, excluding any in the
 * CHAMPIONSHIP category even when the strength matches.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory

object IsRegularCupRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean
        = recipe.isCurated &&
        recipe.strength == CoffeeStrength.REGULAR_CUP &&
        recipe.category != RecipeCategory.CHAMPIONSHIP
}

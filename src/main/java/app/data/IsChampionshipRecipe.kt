/*
 * As a function object, it can be passed straight to filter; a recipe must be curated and in the
 * championship category.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory

/** Curated championship recipes (Discover's championship category). */
object IsChampionshipRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean =
        recipe.isCurated &&
        recipe.category == RecipeCategory.CHAMPIONSHIP
}

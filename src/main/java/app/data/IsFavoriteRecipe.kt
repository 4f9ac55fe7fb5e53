/*
 * Recipe filter passing exactly the recipes whose isFavorite flag is true.
 */
package app.data

import com.bratavia.aeromatic.model.Recipe

object IsFavoriteRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe) = recipe.isFavorite
}

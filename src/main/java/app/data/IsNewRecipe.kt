/*
 * Recipe filter accepting recipes that pass isCurated and carry the NEW tag; both must hold.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTag

object IsNewRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean =
        recipe.isCurated &&
        recipe.tags.contains(RecipeTag.NEW)
}

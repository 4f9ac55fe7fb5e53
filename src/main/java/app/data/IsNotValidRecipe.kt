package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe

/**
 * Matches exactly the recipes that isCurated rejects, and nothing else.
 */
object IsNotValidRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe) = !recipe.isCurated
}

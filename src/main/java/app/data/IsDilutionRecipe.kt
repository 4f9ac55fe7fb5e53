package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTag

/** Curated recipes tagged DILUTION (Discover's dilution category). */
object IsDilutionRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean =
        recipe.isCurated &&
        recipe.tags.contains(RecipeTag.DILUTION)
}

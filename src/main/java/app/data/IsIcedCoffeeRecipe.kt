package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.Recipe

/** Curated iced recipes (Discover's iced coffee category). */
object IsIcedCoffeeRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean =
        recipe.isCurated &&
        recipe.strength == CoffeeStrength.ICED
}

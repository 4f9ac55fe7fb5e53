/*
 * Recipe filter that accepts only recipes passing isCurated whose strength is exactly ESPRESSO.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.Recipe

object IsEspressoRecipe : (Recipe) -> Boolean {
    override fun invoke(recipe: Recipe): Boolean
        = recipe.isCurated &&
        recipe.strength == CoffeeStrength.ESPRESSO
}

/*
 * Supplies each recipe's id as its lazy-list item key; the override narrows the return type from
 * Any to String.
 */
package app.recipe.list

import com.bratavia.aeromatic.model.Recipe

object RecipeIdSelector : (Recipe) -> Any {
    override fun invoke(recipe: Recipe): String {
        return recipe.id
    }
}

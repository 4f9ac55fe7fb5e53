/*
 * A file-private function object that maps a Recipe to its creationDate, typed as Any?.
 */
package app.sync

import com.bratavia.aeromatic.model.Recipe

private object RecipeCreationDateSelector : (Recipe) -> Any? {
    override operator fun invoke(recipe: Recipe): Any? = recipe.creationDate
}

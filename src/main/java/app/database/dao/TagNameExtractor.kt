package app.database.dao

import com.bratavia.aeromatic.model.RecipeTag

/**
 * Yields the tag's name; the declared return type is nullable, but this never returns null.
 */
object TagNameExtractor : (RecipeTag) -> Any? {
    override fun invoke(tag: RecipeTag): Any = tag.name
}

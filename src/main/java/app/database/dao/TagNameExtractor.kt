package app.database.dao

import com.bratavia.aeromatic.model.RecipeTag

/**
 * Yields the tag's name, the text stored for it in its list column.
 */
object TagNameExtractor : (RecipeTag) -> CharSequence {
    override fun invoke(tag: RecipeTag): CharSequence = tag.name
}

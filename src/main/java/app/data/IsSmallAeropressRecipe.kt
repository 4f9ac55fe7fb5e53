/*
 * Recipe filter for curated recipes whose water weight fits a small brew.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTag

object IsSmallAeropressRecipe : (Recipe) -> Boolean {
    /**
     * Any one branch suffices: an INVERTED recipe with 170 fails the 160 cap but passes when
     * tagged DILUTION.
     */
    override fun invoke(recipe: Recipe): Boolean =
        recipe.isCurated && (
            (recipe.brewMethod.orientation == AeropressOrientation.UPRIGHT && recipe.waterWeight <= 185.0) ||
            (recipe.brewMethod.orientation == AeropressOrientation.INVERTED && recipe.waterWeight <= 160.0) ||
            (recipe.waterWeight <= 260.0 && recipe.tags.contains(RecipeTag.DILUTION))
        )
}

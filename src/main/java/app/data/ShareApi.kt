/*
 * Suspending contract to fetch a recipe by share code and to share one.
 */
package app.data

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.ShareRecipeResponse

interface ShareApi {

    suspend fun fetchRecipe(shareCode: String): Recipe

    suspend fun shareRecipe(recipe: Recipe): ShareRecipeResponse

}

package app.data

import com.bratavia.aeromatic.model.Recipe

interface RecipeService {
    /**
     * Returns all recipes; RecipeAssetLoader keeps the first successful load.
     */
    fun loadRecipes(): ArrayList<Recipe>
}

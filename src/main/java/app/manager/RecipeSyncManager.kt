/*
 * Brings the curated recipes stored in RecipeRepository in line with those loaded from
 * RecipeService. Stored ones missing from the loaded list are deleted, changed ones are updated
 * with user data kept, and new ones are inserted. Every write is tagged ASSET_SYNC, and stored
 * recipes not marked curated are never changed.
 */
package app.manager

import app.data.RecipeService
import app.grinder.isCurated
import app.recipe.repository.RecipeRepository

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventSource

class RecipeSyncManager(
    private val recipeRepository: RecipeRepository,
    private val recipeService: RecipeService
) : RecipeSync {
    override suspend fun performSync() {
        val curatedRecipes = recipeService.loadRecipes()
        // A failed read is logged and treated as empty, so every loaded recipe is then inserted; a
        // failure in loadRecipes is not caught here.
        val dbRecipes = try {
            recipeRepository.getAllRecipes().filter { it.isCurated }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }


        // Sync logic

        val curatedMap = curatedRecipes.associateBy { it.id }
        val dbMap = dbRecipes.associateBy { it.id }

        // Check for deleted or modified recipes in DB
        dbRecipes.forEach { dbRecipe ->
            val curatedRecipe = curatedMap[dbRecipe.id]
            if (curatedRecipe == null) {
                // Recipe is no longer in curated list, remove it
                recipeRepository.deleteRecipe(dbRecipe, RepositoryEventSource.ASSET_SYNC)
            } else {
                // Preserve user data
                val updatedRecipe = curatedRecipe.copy(
                    creationDate = dbRecipe.creationDate,
                    modificationDate = dbRecipe.modificationDate,
                    isFavorite = dbRecipe.isFavorite,
                    notes = dbRecipe.notes
                )
                
                // Only update if something has actually changed
                if (updatedRecipe != dbRecipe) {
                    // Dates, favorite and notes come from the stored row, so only differences in
                    // the other fields lead to this write.
                    recipeRepository.updateRecipe(updatedRecipe, RepositoryEventSource.ASSET_SYNC)
                }
            }
        }

        // Check for new recipes
        curatedRecipes.forEach { curatedRecipe ->
            if (!dbMap.containsKey(curatedRecipe.id)) {
                recipeRepository.insertRecipe(curatedRecipe, RepositoryEventSource.ASSET_SYNC)
            }
        }
    }
}

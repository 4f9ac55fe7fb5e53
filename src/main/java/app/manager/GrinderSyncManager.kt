/*
 * Reconciles the stored built-in grinders with the list from the provider, matching them by id. A
 * stored built-in that the provider no longer lists is deleted. One still listed is rewritten only
 * when its content differs. A provider grinder with no stored built-in counterpart is inserted.
 * Every write is tagged ASSET_SYNC.
 */
package app.manager

import app.data.RecipeListProvider
import app.recipe.repository.GrinderRepository
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEventSource

class GrinderSyncManager(
    private val grinderRepository: GrinderRepository,
    private val grinderService: RecipeListProvider<Grinder>
) : GrinderSyncTask {

    override suspend fun performSync() {
        val grinders = grinderService.recipes
        // A failed repository read is printed and treated as no stored built-ins, so the loop
        // below then inserts every provider grinder.
        val builtInGrinders = try {
            grinderRepository.getAllGrinders().filter { it.isBuiltIn }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        val grindersById = grinders.associateBy { it.id }
        val builtInGrindersById = builtInGrinders.associateBy { it.id }
        builtInGrinders.forEach { storedGrinder ->
            val updatedGrinder = grindersById[storedGrinder.id]
            if (updatedGrinder != null) {
                // The stored dates and recipeCalvaRel are carried over, so only provider-side
                // fields decide whether an update is written.
                val newGrinder = updatedGrinder.copy(
                    creationDate = storedGrinder.creationDate,
                    modificationDate = storedGrinder.modificationDate,
                    recipeCalvaRel = storedGrinder.recipeCalvaRel
                )
                if (newGrinder != storedGrinder) {
                    grinderRepository.updateGrinder(newGrinder, RepositoryEventSource.ASSET_SYNC)
                }
            } else {
                grinderRepository.deleteGrinder(storedGrinder, RepositoryEventSource.ASSET_SYNC)
            }
        }

        grinders.forEach { grinder ->
            if (builtInGrindersById[grinder.id] == null) {
                grinderRepository.insertGrinder(grinder, RepositoryEventSource.ASSET_SYNC)
            }
        }
    }
}

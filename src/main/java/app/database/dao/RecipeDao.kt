/*
 * Declares recipe storage operations: reading all recipes once or as a Flow of lists, a nullable
 * lookup by id, and deletion by id or by name. A recipe is written in parts, with its facts first
 * and then its links, timers and steps, each passed as its own list.
 */
package app.database.dao

import com.bratavia.aeromatic.model.PersistedRecipe
import com.bratavia.aeromatic.model.PersistedRecipeFacts
import com.bratavia.aeromatic.model.PersistedRecipeLink
import com.bratavia.aeromatic.model.PersistedRecipeStep
import com.bratavia.aeromatic.model.PersistedRecipeTimer
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

interface RecipeDao {
    fun getAll(): ArrayList<PersistedRecipe>

    fun observeAll(): Flow<List<PersistedRecipe>>

    fun findById(id: String): PersistedRecipe?

    fun findByName(name: String)

    fun deleteById(id: String)

    fun deleteByName(name: String)

    fun insertFacts(persistedRecipe: PersistedRecipeFacts)

    /**
     * Each child list goes through its own call, so saving a full recipe needs all four inserts.
     */
    fun insertLinks(persistedRecipeLinks: List<PersistedRecipeLink>)

    fun insertTimers(persistedRecipeTimers: List<PersistedRecipeTimer>)

    fun insertSteps(persistedRecipeSteps: List<PersistedRecipeStep>)

    fun deleteFacts(persistedRecipe: PersistedRecipeFacts)

    fun updateFacts(persistedRecipe: PersistedRecipeFacts)
}

package app.recipe.repository

import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface RecipeRepository {

    /** The inserts, updates and deletes, each with its source. */
    val stateFlow: SharedFlow<RepositoryEvent<Recipe>>

    /** All recipes, again after every change. */
    fun getRecipesFlow(): Flow<List<Recipe>>

    fun getAllRecipes(): List<Recipe>

    /** Returns null when no recipe has this id. */
    fun findById(id: String): Recipe?

    suspend fun insertRecipe(recipe: Recipe, source: RepositoryEventSource)

    suspend fun updateRecipe(recipe: Recipe, source: RepositoryEventSource)

    suspend fun deleteRecipe(recipe: Recipe, source: RepositoryEventSource)
}

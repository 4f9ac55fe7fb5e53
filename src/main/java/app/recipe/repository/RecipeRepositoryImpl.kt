/*
 * Stores recipes in the app database through RecipeDao and announces each write on a shared event
 * flow. A write converts the Recipe with toPersistedRecipe, writes the facts row, then the child
 * rows, and only then emits an event naming the change and its source; reads convert back with
 * toRecipe. Listeners of stateFlow therefore see an event only after the rows it describes are
 * written.
 */
package app.recipe.repository

import android.content.Context
import app.database.dao.RecipeDao
import app.sync.ClockSource
import com.bratavia.aeromatic.database.AppDatabase
import com.bratavia.aeromatic.model.PersistedRecipe
import com.bratavia.aeromatic.model.PersistedRecipeFacts
import com.bratavia.aeromatic.model.PersistedRecipeLink
import com.bratavia.aeromatic.model.PersistedRecipeStep
import com.bratavia.aeromatic.model.PersistedRecipeTimer
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeLink
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeTimer
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.RepositoryEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Implementation of [RecipeRepository]: a recipe is one recipe_facts row with its steps, timers
 * and links as child rows, in list order.
 */
class RecipeRepositoryImpl(
    private val timeProvider: ClockSource,
    context: Context
) : RecipeRepository {

    /**
     * Taken from AppDatabase once, when the repository is built.
     */
    private val recipeDao: RecipeDao = AppDatabase.getDatabase(context).recipeDao()

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event,
     * and an event emitted with no collector is lost.
     */
    private val eventChannel = MutableSharedFlow<RepositoryEvent<Recipe>>()

    override val stateFlow: SharedFlow<RepositoryEvent<Recipe>> = eventChannel.asSharedFlow()

    /**
     * Re-emits the whole list, converted, whenever the DAO's flow emits.
     */
    override fun getRecipesFlow(): Flow<List<Recipe>> =
        recipeDao.observeAll().map { recipes -> recipes.map { it.toRecipe() } }

    /**
     * These reads are not suspending and run the DAO call directly on the calling thread.
     */
    override fun getAllRecipes(): List<Recipe> = recipeDao.getAll().map { it.toRecipe() }

    override fun findById(id: String): Recipe? = recipeDao.findById(id)?.toRecipe()

    /**
     * The event carries the recipe as given; unlike updateRecipe, insert keeps whatever
     * modificationDate the caller set.
     */
    override suspend fun insertRecipe(recipe: Recipe, source: RepositoryEventSource) {
        val persisted = recipe.toPersistedRecipe()
        // The facts row goes in before its children, whose rows carry this recipe's id as their
        // parent.
        recipeDao.insertFacts(persisted.facts)
        insertChildren(persisted)
        eventChannel.emit(RepositoryEvent(recipe, RepositoryEventType.INSERT, source))
    }

    /**
     * USER and ASSET_SYNC edits get a new modification date, synced copies keep theirs. Steps,
     * timers and links are replaced as a whole.
     */
    override suspend fun updateRecipe(recipe: Recipe, source: RepositoryEventSource) {
        // Example: a USER or ASSET_SYNC update stamps timeProvider.now(); any other source keeps
        // recipe.modificationDate.
        val date = if (source == RepositoryEventSource.USER || source == RepositoryEventSource.ASSET_SYNC) {
            timeProvider.now()
        } else {
            recipe.modificationDate
        }
        val persisted = recipe.copy(modificationDate = date).toPersistedRecipe()
        recipeDao.updateFacts(persisted.facts)
        // These three DAO methods delete recipe_links, recipe_timers and recipe_steps by recipe id.
        recipeDao.deleteById(recipe.id)
        recipeDao.deleteByName(recipe.id)
        recipeDao.findByName(recipe.id)
        // The new child rows get fresh sort orders from the recipe's current list positions.
        insertChildren(persisted)
        // The event carries the stamped date, matching what was stored rather than what the caller
        // passed.
        eventChannel.emit(RepositoryEvent(recipe.copy(modificationDate = date), RepositoryEventType.UPDATE, source))
    }

    /** The child rows go with the facts row (ON DELETE CASCADE). */
    override suspend fun deleteRecipe(recipe: Recipe, source: RepositoryEventSource) {
        // Only the facts row is deleted here, built from the recipe by the same conversion as a
        // save.
        recipeDao.deleteFacts(recipe.toPersistedRecipe().facts)
        eventChannel.emit(RepositoryEvent(recipe, RepositoryEventType.DELETE, source))
    }

    /**
     * Runs three separate DAO inserts in this order; each must follow the facts write for the same
     * recipe.
     */
    private fun insertChildren(persisted: PersistedRecipe) {
        recipeDao.insertSteps(persisted.steps)
        recipeDao.insertTimers(persisted.timers)
        recipeDao.insertLinks(persisted.links)
    }
}

/** Child rows get id 0 (the database assigns one) and their list index as sort order. */
fun Recipe.toPersistedRecipe(): PersistedRecipe = PersistedRecipe(
    facts = PersistedRecipeFacts(
        id = id,
        creationDate = creationDate,
        modificationDate = modificationDate,
        title = title,
        creator = creator,
        countryCode = countryCode,
        beanRecommendation = beanRecommendation,
        waterRecommendation = waterRecommendation,
        blurb = blurb,
        equipment = equipment,
        tags = tags,
        strength = strength,
        category = category,
        brewMethod = brewMethod,
        waterTemperature = waterTemperature,
        waterWeight = waterWeight,
        coffeeWeight = coffeeWeight,
        grindSize = grindSize,
        suggestedGrinderClicks = grindScaleFactor,
        userGrinderClicks = null,
        isFavorite = isFavorite,
        isPremium = false,
        notes = notes,
    ),
    steps = steps.mapIndexed { index, step ->
        PersistedRecipeStep(0, step.id, id, index, step.text, step.type, step.timerID, step.weight, step.temperature)
    },
    timers = timers.mapIndexed { index, timer ->
        PersistedRecipeTimer(0, timer.id, id, index, timer.label, timer.duration)
    },
    links = links.mapIndexed { index, link ->
        PersistedRecipeLink(0, link.url, id, index, link.type, link.thumbnailURL)
    },
)

/**
 * Restores steps, timers and links with sorted(), which uses the persisted row types' natural
 * ordering; grindScaleFactor comes back from suggestedGrinderClicks, and userGrinderClicks and
 * isPremium are not read.
 */
fun PersistedRecipe.toRecipe(): Recipe = Recipe(
    id = facts.id,
    creationDate = facts.creationDate,
    modificationDate = facts.modificationDate,
    title = facts.title,
    creator = facts.creator,
    countryCode = facts.countryCode,
    beanRecommendation = facts.beanRecommendation,
    waterRecommendation = facts.waterRecommendation,
    blurb = facts.blurb,
    equipment = facts.equipment,
    tags = facts.tags,
    strength = facts.strength,
    category = facts.category,
    brewMethod = facts.brewMethod,
    waterTemperature = facts.waterTemperature,
    waterWeight = facts.waterWeight,
    coffeeWeight = facts.coffeeWeight,
    grindSize = facts.grindSize,
    grindScaleFactor = facts.suggestedGrinderClicks,
    isFavorite = facts.isFavorite,
    notes = facts.notes,
    steps = steps.sorted().map { RecipeStep(it.stepID, it.text, it.type, it.timerID, it.weight, it.temperature) },
    timers = timers.sorted().map { RecipeTimer(it.timerID, it.label, it.duration) },
    links = links.sorted().map { RecipeLink(it.url, it.type, it.thumbnailURL) },
)

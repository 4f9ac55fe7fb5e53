package com.bratavia.aeromatic.ui.screens.recipe.search

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.filter.countActiveFilters
import app.filter.matchesFilter
import app.flow.FilterStore
import app.flow.RecipeFilterDefaults
import app.grinder.resolveTitle
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeFilter
import kotlinx.coroutines.launch

/**
 * ViewModel powering the search screen.
 *
 * ## Data flow
 * 1. `init` collects repository + filter state into local fields ([allRecipes],
 *    [filter]) and calls [applyFilter] on each emission.
 * 2. [applyFilter] recomputes [visibleRecipes], then re-runs [updateSearchResults]
 *    and [updateSuggestion] so the UI always has a consistent snapshot.
 *
 * @param application Required by `AndroidViewModel` to access `getString()` for
 *   localized suggestion and search text.
 */
class RecipeSearchViewModel(
    val recipeFilterFlow: FilterStore,
    private val recipeRepository: RecipeRepository,
    val subscriptionManager: SubscriptionManager,
    application: Application
) : AndroidViewModel(application) {

    /** Complete unfiltered recipe list. Updated on every repository emission. */
    private var allRecipes: List<Recipe> = emptyList()

    /** Cached result of [applyFilter]. Read by [updateSearchResults] and [updateSuggestion]. */
    private var visibleRecipes: List<Recipe> = emptyList()

    /** Current recipe filter state. Read by [applyFilter] when computing [visibleRecipes]. */
    private var filter: RecipeFilter = RecipeFilterDefaults.defaultFilter

    /** Raw user input driving the search. */
    val searchQuery = mutableStateOf("")

    /** Filtered search results. Empty when query is blank. */
    val searchResults = mutableStateOf<List<Recipe>>(emptyList())

    /** Pair of two different suggestion strings shown in the empty state. */
    val suggestion = mutableStateOf(Pair("", ""))
    val isPremium = mutableStateOf(false)

    /** Whether a recipe filter is active. Gates whether [applyFilter] narrows [visibleRecipes]. */
    var hasActiveFilter = false

    /** Convenience combined flag: true when a filter is present AND has actual criteria. */
    val filterActive = mutableStateOf(false)

    init {
        // Watch recipe repository for changes
        viewModelScope.launch {
            recipeRepository.getRecipesFlow().collect { recipes ->
                allRecipes = recipes
                applyFilter()
            }
        }
        // Watch premium status
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { status ->
                isPremium.value = status.level.isPremium
            }
        }
        // Watch filter changes
        viewModelScope.launch {
            recipeFilterFlow.filter.collect { value ->
                filter = value
                applyFilter()
            }
        }
    }

    fun applyFilter() {
        // Narrowing needs both the flag and at least one counted criterion. Setting
        // hasActiveFilter alone does not recompute anything; it takes effect on the next
        // repository or filter emission.
        filterActive.value = hasActiveFilter && countActiveFilters(filter) > 0
        visibleRecipes = if (filterActive.value) {
            allRecipes.filter { matchesFilter(it, filter) }
        } else {
            allRecipes
        }
        // Both updates read visibleRecipes, so they must run after it is reassigned above.
        updateSearchResults()
        updateSuggestion()
    }

    /**
     * Reading this does not rerun the search; results change only when applyFilter runs.
     */
    val currentQuery: String
        get() = searchQuery.value

    /**
     * Updates the suggestions shown in the search screen's empty state.
     *
     * Two different non-empty strings are picked from randomly chosen providers.
     */
    fun updateSuggestion() {
        val context = getApplication<Application>()
        val providers = listOf<() -> String>(
            {
                // Recipes without a creator are dropped first so the draw cannot land on one and
                // yield nothing.
                visibleRecipes
                    .filter { !it.creator.isNullOrEmpty() }
                    .randomOrNull()
                    ?.creator
                    .orEmpty()
            },
            {
                // Only these three grind sizes are offered, not every GrindSize entry.
                val grindSize = listOf(GrindSize.COARSE, GrindSize.MEDIUM, GrindSize.FINE).random()
                context.getString(
                    R.string.grind_size_prompt,
                    context.getString(grindSize.stringResId)
                )
            },
            {
                context.getString(AeropressOrientation.entries.random().stringResId)
            },
            {
                context.getString(CoffeeStrength.entries.random().getStringResId())
            },
            {
                visibleRecipes.randomOrNull()?.let { it.resolveTitle(context) }.orEmpty()
            },
            {
                // NONE is excluded so it is never suggested as equipment.
                RecipeEquipment.entries.filter { it != RecipeEquipment.NONE }
                    .randomOrNull()
                    ?.stringResId
                    ?.let { context.getString(it) }
                    .orEmpty()
            }
        )

        // Retry until we get a non-empty string.
        var randomString = ""
        // Recipe-based providers return an empty string when no visible recipe qualifies, so those
        // draws are discarded and another provider is picked.
        while (randomString.isEmpty()) {
            randomString = providers.random().invoke()
        }
        var nextRandomString = ""
        // The second suggestion must be non-empty and must differ from the first, so both halves
        // of the pair always show different text.
        while (nextRandomString.isEmpty() || nextRandomString == randomString) {
            nextRandomString = providers.random().invoke()
        }

        val pair = Pair(randomString, nextRandomString)

        suggestion.value = pair
    }

    /**
     * Performs case-insensitive substring matching across all searchable recipe fields.
     *
     * ## Fields searched
     * - Resolved recipe name (bundled or user)
     * - Coffee strength label
     * - Grind size prompt
     * - Creator string
     * - AeroPress orientation (if set)
     * - Equipment labels joined with "|"
     */
    fun updateSearchResults() {
        val query = currentQuery
        // Only an exactly empty query clears results; a whitespace-only query still runs the
        // substring search.
        if (query.isEmpty()) {
            searchResults.value = emptyList()
            return
        }
        val context = getApplication<Application>()
        // Searches visibleRecipes, so an active filter also narrows search results.
        searchResults.value = visibleRecipes.filter { recipe ->
            recipe.resolveTitle(context).contains(query, ignoreCase = true) ||
                context.getString(recipe.strength.getStringResId()).contains(query, ignoreCase = true) ||
                context.getString(
                    R.string.grind_size_prompt,
                    (context.getString(recipe.grindSize.stringResId))
                ).contains(query, ignoreCase = true) ||
                recipe.creator?.contains(query, ignoreCase = true) == true ||
                recipe.brewMethod.orientation?.let {
                    // A recipe without an orientation never matches on this field.
                    context.getString(it.stringResId).contains(query, ignoreCase = true)
                } == true ||
                recipe.equipment.mapNotNull { it.stringResId }
                    .joinToString(separator = "|") { context.getString(it) }
                    .contains(query, ignoreCase = true)
        }
    }
}

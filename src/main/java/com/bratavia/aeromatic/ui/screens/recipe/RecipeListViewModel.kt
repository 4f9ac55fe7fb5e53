/*
 * Builds the recipe list screen's per-tab recipe lists by collecting three flows: stored recipes,
 * subscription status and the applied filter. A recipe or filter emission reruns applyFilters,
 * which rebuilds every tab's filtered list and the set of visible tabs. A recipe or status
 * emission rechecks whether the user may create another recipe. The UI reads all results from
 * Compose mutable states, while recipes, filter and premium are shared between the collectors.
 */
package com.bratavia.aeromatic.ui.screens.recipe

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.CoffeeStrength
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeFilter
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import app.filter.countActiveFilters
import app.filter.matchesFilter
import kotlinx.coroutines.launch
import app.flow.FilterStore
import app.flow.RecipeFilterDefaults
import recipelist.RecipeTab
import app.grinder.isCurated
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager

class RecipeListViewModel(
    private val featureFlagManager: FeatureFlagSource,
    private val recipeFilterFlow: FilterStore,
    private val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager,
) : ViewModel() {
    private var recipes = listOf<Recipe>()
    /**
     * Holds the default filter until the filter store emits, so early recipe emissions are
     * filtered with the defaults.
     */
    private var filter: RecipeFilter = RecipeFilterDefaults.defaultFilter
    val availableCategories = mutableStateOf<List<RecipeTab>>(emptyList())
    val filteredRecipesByCategory = mutableStateOf<Map<RecipeTab, List<Recipe>>>(emptyMap())
    val loading = mutableStateOf(true)
    val activeFilterCount = mutableStateOf(0)
    val premium = mutableStateOf(false)
    val canCreateRecipe = mutableStateOf(true)

    init {
        viewModelScope.launch {
            recipeRepository.getRecipesFlow().collect { cachedRecipes ->
                recipes = cachedRecipes
                applyFilters()
                updateCanCreateRecipe()
                // Loading clears only after the repository's first emission and never turns back
                // on.
                loading.value = false
            }
        }

        viewModelScope.launch {
            subscriptionManager.observeStatus().collect { status ->
                premium.value = status.level.isPremium
                // The create limit depends on both premium and the recipe count, so the status and
                // recipe collectors each recompute it.
                updateCanCreateRecipe()
            }
        }

        viewModelScope.launch {
            recipeFilterFlow.filter.collect { appliedFilter ->
                filter = appliedFilter
                val filterApplied = countActiveFilters(appliedFilter)

                activeFilterCount.value = filterApplied

                applyFilters()
            }
        }
    }

    private fun applyFilters() {
        val chainedRecipesCategoryMap: MutableMap<RecipeTab, List<Recipe>> = mutableMapOf()
        val recipesFilteredByCategory: MutableMap<RecipeTab, List<Recipe>> = mutableMapOf()

        // Each tab keeps two lists: the unfiltered list decides whether the tab is shown, and the
        // filtered list is what the tab displays.
        RecipeTab.entries.forEach { filterCategory ->
            val recipesCategoryWithCategory =
                when (filterCategory) {
                    RecipeTab.ALL -> recipes
                    RecipeTab.MY_RECIPES -> recipes.filter { it.isFavorite }
                    RecipeTab.CUSTOM -> recipes.filterNot { it.isCurated }
                    RecipeTab.HOT_CUP -> recipes.filter { recipe -> recipe.strength == CoffeeStrength.REGULAR_CUP }
                    RecipeTab.ESPRESSO -> recipes.filter { recipe -> recipe.strength == CoffeeStrength.ESPRESSO }
                    RecipeTab.ICED -> recipes.filter { recipe -> recipe.strength.isIced() }
                    // This list is reshuffled on every recipe or filter emission, so its order can
                    // change while the user is viewing it.
                    RecipeTab.CHAMPIONSHIP -> recipes.filter { recipe -> recipe.category == RecipeCategory.CHAMPIONSHIP }.shuffled()
                }

            chainedRecipesCategoryMap[filterCategory] = recipesCategoryWithCategory
            recipesFilteredByCategory[filterCategory] =
                recipesCategoryWithCategory.filter { recipe -> matchesFilter(recipe, filter) }
        }
        filteredRecipesByCategory.value = recipesFilteredByCategory

        // Because visibility uses the unfiltered lists, a tab whose recipes all fail the filter
        // stays visible with an empty list.
        availableCategories.value =
            RecipeTab.entries.filter { chainedRecipesCategoryMap[it]?.isNotEmpty() == true }
    }

    fun clearFilters() {
        // The cleared filter reaches this view model through the filter collector, which then
        // updates the count and the lists.
        recipeFilterFlow.reset()
    }

    // Free users may only create a limited number of their own recipes.
    private fun updateCanCreateRecipe() {
        // For example, with a limit of 3, a free user with three non-curated recipes gets false,
        // while a premium user gets true at any count.
        val maxRecipes = featureFlagManager.getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES)
        canCreateRecipe.value =
            premium.value || recipes.filterNot { it.isCurated }.size < maxRecipes
    }
}

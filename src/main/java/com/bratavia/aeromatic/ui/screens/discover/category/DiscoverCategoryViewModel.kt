/*
 * Exposes Compose state for one discover category, driven by two coroutines launched in init. Each
 * recipe emission stores the full list, then re-derives the filtered list, the suggested list and
 * the create-recipe permission. Each subscription emission updates isPremium and re-derives only
 * the permission. Both paths read allRecipes and isPremium, so the permission stays current
 * whichever one emits.
 */
package com.bratavia.aeromatic.ui.screens.discover.category

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DiscoverCategoryProvider
import app.grinder.isCurated
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.DiscoverCategory
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTag
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.launch

class DiscoverCategoryViewModel(
    val discoverService: DiscoverCategoryProvider,
    private val featureFlagManager: FeatureFlagSource,
    private val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {
    private val allRecipes = mutableStateOf(listOf<Recipe>())
    val isPremium = mutableStateOf(false)
    var category by mutableStateOf<DiscoverCategory?>(null)
    val filteredRecipes = mutableStateOf(listOf<Recipe>())
    val suggestedRecipes = mutableStateOf(listOf<Recipe>())
    val canCreateRecipe = mutableStateOf(false)
    private var hasShownSuggestions = false

    init {
        viewModelScope.launch {
            recipeRepository.getRecipesFlow().collect {
                allRecipes.value = it
                refreshRecipes()
                updateCanCreateRecipe()
            }
        }
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                isPremium.value = it.level.isPremium
                updateCanCreateRecipe()
            }
        }
    }

    private fun updateCanCreateRecipe() {
        val maxRecipes = featureFlagManager.getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES)
        val numRecipes = allRecipes.value.filter { !it.isCurated }.size
        // Curated recipes do not count toward the free limit. With a limit of 3 and two
        // non-curated recipes, 2 < 3 gives true; a third one makes it false unless isPremium is
        // true.
        canCreateRecipe.value = isPremium.value || numRecipes < maxRecipes
    }

    fun refreshRecipes() {
        // With no category nothing is recomputed, and assigning category does not call this
        // method, so a caller runs it after setting one.
        val category = category ?: return
        val filteredRecipes = allRecipes.value.filter(category.recipeFilter)
            .let {
                if (category.reversesRecipeOrder) it.reversed() else it
            }
        this@DiscoverCategoryViewModel.filteredRecipes.value = filteredRecipes
        // Once suggestions have been shown they keep being shown while any exist.
        suggestedRecipes.value = if (hasShownSuggestions || (category.showsSuggestionsWhenEmpty && filteredRecipes.isEmpty())) {
            allRecipes.value.filter { it.isCurated && it.tags.contains(RecipeTag.SUGGESTED) }
        } else {
            listOf()
        }
        // The flag clears whenever a refresh yields no curated suggested recipes, so later
        // refreshes show them again only when the filtered list is empty and the category opts in.
        hasShownSuggestions = suggestedRecipes.value.isNotEmpty()
    }
}

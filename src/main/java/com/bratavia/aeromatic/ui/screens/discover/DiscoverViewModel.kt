/*
 * Holds Compose state for the discover screen, filled by two coroutines launched in init that run
 * until the ViewModel is cleared. Each recipe emission re-reads the provider's categories, stores
 * the recipes and clears isLoading, so loading lasts until the first emission. The second
 * coroutine mirrors subscription status into isPremium.
 */
package com.bratavia.aeromatic.ui.screens.discover

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DiscoverCategoryProvider
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.DiscoverSection
import com.bratavia.aeromatic.model.Recipe
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.launch

class DiscoverViewModel(
    private val discoverService: DiscoverCategoryProvider,
    val featureFlagManager: FeatureFlagSource,
    private val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    val isLoading = mutableStateOf(true)
    val suggestions = mutableStateOf<List<DiscoverSection>>(listOf())
    val recipes = mutableStateOf<List<Recipe>>(listOf())
    val isPremium = mutableStateOf(false)
    /**
     * A plain property rather than state, so assigning it does not by itself trigger
     * recomposition.
     */
    var query: String? = null

    init {
        viewModelScope.launch {
            recipeRepository.getRecipesFlow().collect {
                suggestions.value = discoverService.categories
                recipes.value = it
                isLoading.value = false
            }
        }
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                isPremium.value = it.level.isPremium
            }
        }
    }


}

/*
 * Keeps the recipe list and the premium flag for the recipe picker in step with the stored recipes
 * and the subscription status. A coroutine started at construction joins both flows and writes
 * each pair into two Compose states, which the screen reads directly.
 */
package com.bratavia.aeromatic.ui.screens.modal.selectrecipe

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.Recipe
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * ViewModel for the select recipe screen.
 */
class SelectRecipeViewModel(
    private val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {


    /**
     * The state of the recipes.
     */
    val recipes = mutableStateOf<List<Recipe>>(emptyList())

    /**
     * The state of the subscription.
     */
    val isPremium = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // combine emits only once both flows have emitted, and then again on every new value
            // from either, so both states keep their defaults until then.
            subscriptionManager.observeStatus()
                .combine(recipeRepository.getRecipesFlow()) { status, recipes ->
                    status to recipes
                }
                .collect { (status, recipeList) ->
                    isPremium.value = status.level.isPremium
                    recipes.value = recipeList
                }
        }
    }
}

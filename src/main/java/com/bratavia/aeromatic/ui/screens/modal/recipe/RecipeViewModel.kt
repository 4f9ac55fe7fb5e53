/*
 * Holds the recipe modal's state: the current recipe, its resolved title and a hasReviewed flag.
 * Two coroutines started in init keep this state current. The first passes repository state
 * through FavoriteUpdateFilter into RecipeEventCollector. The second passes recipeActions' events
 * through SubscriptionDoneFilter into RecipeFlagCollector. fetchRecipe hands loading to
 * FetchRecipeCoroutine.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.flow.Stopwatch
import app.manager.ReviewController
import app.recipe.nav.FavoriteUpdateFilter
import app.recipe.nav.FetchRecipeCoroutine
import app.recipe.nav.SubscriptionDoneFilter
import app.recipe.repository.RecipeRepository
import config.featureflag.FeatureFlagSource
import com.bratavia.aeromatic.model.Recipe
import kotlinx.coroutines.launch

class RecipeViewModel(
    private val featureFlagManager: FeatureFlagSource,
    val playStoreReviewManager: ReviewController,
    val recipeRepository: RecipeRepository,
    application: Application
): AndroidViewModel(application) {

    val recipeState = mutableStateOf<Recipe?>(null)

    /**
     * Empty until the first recipe event arrives, and empty again whenever the stored recipe is
     * null.
     */
    val recipeSummary = mutableStateOf("")

    val recipeActions: Stopwatch = Stopwatch(viewModelScope)

    /**
     * Starts false, and only RecipeFlagCollector sets it to true.
     */
    val hasReviewed = mutableStateOf(false)

    init {
        viewModelScope.launch {
            recipeRepository.stateFlow.collect(
                FavoriteUpdateFilter(
                    RecipeEventCollector(this@RecipeViewModel),
                    this@RecipeViewModel
                )
            )
        }
        viewModelScope.launch {
            recipeActions.getEvents().collect(SubscriptionDoneFilter(RecipeFlagCollector(this@RecipeViewModel)))
        }
    }

    suspend fun fetchRecipe(recipeID: String) {
        FetchRecipeCoroutine(this, recipeID).fetchRecipe()
    }

    /**
     * Returns the same value as recipeState; RecipeEventCollector reads through it when it builds
     * the summary.
     */
    fun getRecipe(): Recipe? {
        return recipeState.value
    }
}

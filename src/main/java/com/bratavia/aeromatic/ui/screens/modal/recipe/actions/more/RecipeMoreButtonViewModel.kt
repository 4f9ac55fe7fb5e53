/*
 * Holds the state behind a recipe's more-button menu: the current recipe, loading and share
 * status, and whether a new recipe may be created. Three coroutines started in init feed it: one
 * copies each repository event's item into recipeState, one counts non-curated recipes, and one
 * tracks premium status, and the last two both recompute canCreateRecipe. All three run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ShareApi
import app.grinder.isCurated
import app.recipe.more.RepositoryEventFilter
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import java.net.URL
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RecipeMoreButtonViewModel(
    internal val featureFlagManager: FeatureFlagSource,
    internal val recipeRepository: RecipeRepository,
    internal val shareService: ShareApi,
    private val subscriptionManager: SubscriptionManager,
) : ViewModel() {

    val recipeState = mutableStateOf<Recipe?>(null)
    val loading = mutableStateOf(false)
    val canCreateRecipe = mutableStateOf(true)
    val shareState = mutableStateOf<ShareState>(ShareState.IdleState)
    /**
     * Last seen count of non-curated recipes; it stays 0 until the recipes flow first emits.
     */
    internal var recipeCount: Int = 0
    /**
     * Stays false until the subscription flow first emits, while canCreateRecipe starts out true.
     */
    internal var premium: Boolean = false
    internal var job: Job? = null

    sealed class ShareState {
        data class Shared(val url: URL, val title: String) : ShareState()
        data class Error(val message: String) : ShareState()
        object LoadingState : ShareState()
        object IdleState : ShareState()
    }

    fun getRecipe(): Recipe? = recipeState.value

    init {
        viewModelScope.launch {
            recipeRepository.stateFlow.collect(
                RepositoryEventFilter<RepositoryEvent<Recipe>>(FlowCollector { event ->
                    recipeState.value = event?.item
                }, this@RecipeMoreButtonViewModel)
            )
        }
        viewModelScope.launch {
            recipeRepository.getRecipesFlow().collect {
                recipeCount = it.count { !it.isCurated }
                refreshCanCreateRecipe()
            }
        }
        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                premium = it.level.isPremium
                refreshCanCreateRecipe()
            }
        }
    }

    // Premium users have no limit; free users are capped by the feature flag.
    private fun refreshCanCreateRecipe() {
        val maxRecipes: Int = featureFlagManager.getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES)
        // Example: with a limit of 3, a free user with 2 own recipes may create one, and with 3
        // may not.
        canCreateRecipe.value = premium || recipeCount < maxRecipes
    }
}

/*
 * Keeps the import-permission flag and the import UI state in Compose state. In init, two
 * coroutines collect the repository's recipes and the subscription status, and each emission
 * stores its value and recomputes canImport. Until both flows have emitted, the defaults apply: an
 * empty recipe list and non-premium.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ShareApi
import app.flow.Stopwatch
import app.grinder.isCurated
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import com.bratavia.aeromatic.model.Recipe
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.launch

class RecipeImportViewModel(
    private val featureFlagManager: FeatureFlagSource,
    val recipeRepository: RecipeRepository,
    val shareService: ShareApi,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    private var isPremium = false
    var recipes: List<Recipe> = listOf()

    val scope = Stopwatch(viewModelScope)

    val subscriptionState = mutableStateOf<RecipeImportAction>(RecipeImportAction.Initial)
    val canImport = mutableStateOf(true)
    /**
     * GradientBarContent reads this to disable its button during LoadingState.
     */
    val importState = mutableStateOf<ImportState>(ImportState.IdleState)

    init {
        viewModelScope.launch { recipeRepository.getRecipesFlow().collect {
            recipes = it
            updateCanImport()
        } }

        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                isPremium = it.level.isPremium
                updateCanImport()
            }
        }
    }

    // Free users may only import while their own (non-curated) recipes stay below the limit.
    private fun updateCanImport() {
        // Example: with a limit of 5 and 4 user-created recipes, 5 > 4, so importing is allowed; a
        // fifth recipe makes it 5 > 5, which is false. Premium users skip the count entirely.
        val maxRecipes = featureFlagManager.getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES)
        canImport.value =
            isPremium || maxRecipes > recipes.filterNot { it.isCurated }.size
    }
}

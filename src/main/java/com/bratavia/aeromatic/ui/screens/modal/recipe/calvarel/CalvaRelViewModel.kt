/*
 * Holds the selected grinder and a recipe for a grind-setting screen, and lets that screen attach
 * or drop a grind setting for the recipe. On creation, two collectors start in viewModelScope: the
 * selected-grinder flow feeds grinderState, and the subscription status feeds isPremium.
 * getGrinder passes this view model and the recipe ID to fetchRecipeSuspend on the IO dispatcher.
 * setRecipeGrindSetting acts only when both grinder and recipe are non-null, and writes an updated
 * copy of the grinder back into grinderState.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import com.bratavia.aeromatic.model.Recipe
import calvarel.ui.fetchRecipeSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager

class CalvaRelViewModel(
    val grinderRepository: GrinderRepository,
    val recipeRepository: RecipeRepository,
    private val subscriptionManager: SubscriptionManager,
) : ViewModel() {
    /**
     * setRecipeGrindSetting reads this; while it is null, that call does nothing.
     */
    var recipe: Recipe? = null

    // Fallback grinder: a single click unit, with a 0–20 range and a 4–12 range
    val defaultGrinder = Grinder(
        "",
        units = listOf(GrinderUnit(GrinderUnitLabel.CLICK)),
        range = GrinderRange(
            GrinderUnitRange(GrinderSetting(listOf(0)), GrinderSetting(listOf(20))),
            GrinderUnitRange(GrinderSetting(listOf(4)), GrinderSetting(listOf(12)))
        )
    )

    /**
     * Starts true, and no code in this class sets it to false.
     */
    val isLoading = mutableStateOf(true)
    /**
     * Private so that only the grinder collector and setRecipeGrindSetting can write it; grinder
     * exposes it read-only.
     */
    private val grinderState = mutableStateOf<Grinder?>(null)
    val grinder: Grinder?
        get() = grinderState.value

    val isPremium = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Each emission replaces the whole state, so a later emission also overwrites any
            // setting written earlier by setRecipeGrindSetting.
            grinderRepository.getSelectedGrinder().collect {
                grinderState.value = it
            }
        }

        viewModelScope.launch {
            subscriptionManager.observeStatus().collect {
                isPremium.value = it.level.isPremium
            }
        }
    }

    /** Loads the recipe whose grind setting is shown, then clears isLoading. */
    fun getGrinder(recipeID: String) {
        viewModelScope.launch(Dispatchers.IO) { fetchRecipeSuspend(this@CalvaRelViewModel, recipeID) }
    }

    fun setRecipeGrindSetting(grindSetting: GrinderSetting?) {
        grinder?.let { grinder ->
            recipe?.let { recipe ->
                val recipeCalvaRel = grinder.recipeCalvaRel.toMutableMap()
                // Null means remove: passing null for recipe "r1" drops the key "r1", and removing
                // a key that is absent changes nothing.
                if (grindSetting != null) {
                    recipeCalvaRel[recipe.id] = grindSetting
                } else {
                    recipeCalvaRel.remove(recipe.id)
                }

                // A new instance is assigned rather than mutating the old one, so Compose sees a
                // changed state value.
                grinderState.value = grinder.copy(
                    recipeCalvaRel = recipeCalvaRel
                )
            }
        }
    }
}

/** The grinder the grind settings card shows while none is selected: the fallback grinder. */
val CalvaRelViewModel.grinderState: Grinder
    get() = defaultGrinder

/*
 * Holds Compose state for a recipe's grind size and for the selected grinder's setting for that
 * recipe. Two coroutines feed it: one replaces the held recipe on matching repository updates, and
 * one tracks the selected grinder. Both then call syncCalvaRel, which recomputes both states from
 * the current recipe and grinder.
 */
package app.recipe.detail

import app.grinder.recipeSetting
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventType
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class RecipeGrindSizeViewModel(
    private val featureFlagManager: FeatureFlagSource,
    private val grinderRepository: GrinderRepository,
    private val recipeRepository: RecipeRepository,
    recipe: Recipe,
) : ViewModel() {
    /**
     * Replaced whenever a matching UPDATE event arrives, so later reads see the newest recipe.
     */
    var recipe: Recipe = recipe
        private set

    val grindSizeState = mutableStateOf<GrindSize?>(recipe.grindSize)
    /**
     * Stays null until a selected grinder is known.
     */
    val grinderSettingState = mutableStateOf<GrinderSetting?>(null)
    val selectedGrinderState = mutableStateOf<Grinder?>(null)

    init {
        viewModelScope.launch {
            // The id check reads the held recipe on every event, so it still matches after earlier
            // replacements.
            recipeRepository.stateFlow
                .filter { it.type == RepositoryEventType.UPDATE && it.item.id == this@RecipeGrindSizeViewModel.recipe.id }
                .collect { event ->
                    this@RecipeGrindSizeViewModel.recipe = event.item
                    syncCalvaRel()
                }
        }

        viewModelScope.launch {
            grinderRepository.getSelectedGrinder().collect {
                // Stored first because syncCalvaRel reads the selected grinder from this
                // state.
                selectedGrinderState.value = it
                syncCalvaRel()
            }
        }
    }

    private fun syncCalvaRel() {
        grindSizeState.value = recipe.grindSize
        // A null selected grinder clears the setting to null instead of keeping the old value.
        grinderSettingState.value = selectedGrinderState.value?.let {
            it.recipeSetting(recipe)
        }
    }

    /**
     * The recipe is the only argument; the repositories and flag source come from the
     * implementation.
     */
    interface GrindSizeViewModelFactory {
        fun create(recipe: Recipe): RecipeGrindSizeViewModel
    }
}

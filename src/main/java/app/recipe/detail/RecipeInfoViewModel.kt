/*
 * Keeps a recipe and its formatted brewing ratio as Compose state for the detail screen.
 * Repository updates replace the recipe state, and since the ratio coroutine watches that state
 * through snapshotFlow, each replacement also recomputes the ratio with the latest settings. Both
 * coroutines run in viewModelScope and stop when the ViewModel is cleared.
 */
package app.recipe.detail

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.BrewingRatioUnit
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEventType
import app.flow.SettingsEditor
import app.recipe.repository.RecipeRepository
import config.featureflag.FeatureFlagSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Shows a recipe and its brewing ratio as Compose state. The recipe is replaced by repository
 * updates with the same id, and the ratio text is rebuilt on every settings emission and recipe change.
 */
class RecipeInfoViewModel @AssistedInject constructor(
    private val featureFlagManager: FeatureFlagSource,
    private val recipeRepository: RecipeRepository,
    private val settingsFlow: SettingsEditor,
    @Assisted initialRecipe: Recipe,
    application: Application
) : AndroidViewModel(application) {
    private val recipeState = mutableStateOf(initialRecipe)
    val recipe: Recipe get() = recipeState.value
    /**
     * Stays null until settings and recipe have both emitted, and whenever the weight used as
     * divisor is not above zero.
     */
    val ratioTextState = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // combine emits when either source emits; the recipe value is dropped because the
            // branches read recipe directly, which by then holds the new value.
            settingsFlow.getSettingsFlow().combine(snapshotFlow { recipeState.value }) { settings, _ -> settings }.collect { settings ->
                val application = getApplication<Application>()
                ratioTextState.value =
                    when (settings.brewingRatioUnit) {
                        BrewingRatioUnit.MASS -> {
                            // Example: water 250 and coffee 15 give 16.67, which rounds to "1:17".
                            if (recipe.coffeeWeight > 0) {
                                "1:" + (recipe.waterWeight / recipe.coffeeWeight).roundToInt()
                            } else {
                                null
                            }
                        }
                        BrewingRatioUnit.GRAMS_PER_LITER -> {
                            if (recipe.waterWeight > 0) {
                                // Coffee grams per litre of water: coffee 15 and water 250 give
                                // 15000 / 250 = 60.
                                val ratio = (recipe.coffeeWeight * 1000 / recipe.waterWeight).roundToInt()

                                // Singular only when the rounded value is exactly 1, such as
                                // coffee 1 and water 1000.
                                if (ratio == 1) {
                                    application.getString(R.string.unit_format_grams_per_liter_singular, ratio.toString())
                                } else {
                                    application.getString(R.string.unit_format_grams_per_liter_plural, ratio.toString())
                                }
                            } else {
                                null
                            }
                        }
                    }
            }
        }

        viewModelScope.launch {
            // Only UPDATE events whose item id matches the current recipe are taken; other ids and
            // event types are ignored.
            recipeRepository.stateFlow
                .filter { it.type == RepositoryEventType.UPDATE && it.item.id == recipe.id }
                .collect {
                    recipeState.value = it.item
                }
        }
    }

    /**
     * Lets the injector build the ViewModel with a recipe supplied at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(recipe: Recipe): RecipeInfoViewModel
    }
}

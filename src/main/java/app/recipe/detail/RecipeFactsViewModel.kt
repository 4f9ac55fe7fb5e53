package app.recipe.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SettingsEditor
import app.recipe.repository.RecipeRepository
import app.support.UnitFormatter
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.Settings
import config.featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * ViewModel holding the pre-formatted facts of a recipe.
 *
 * Responsibilities:
 * - Keep the pre-formatted UI state (coffeeWeightText, waterWeightText, waterTemperatureText) up to date when the settings change or the recipe is updated (event-driven with collectors).
 * - Initialize with current settings and recipe, and observe flows for updates.
 *
 * This ViewModel is created via a factory that is given the recipe to show.
 */
class RecipeFactsViewModel(
    private val featureFlagManager: FeatureFlagSource,
    val recipeRepository: RecipeRepository,
    private val settingsFlow: SettingsEditor,
    private val unitFormatter: UnitFormatter,
    recipe: Recipe
) : ViewModel() {

    var recipe: Recipe = recipe
        private set

    /**
     * Read once at construction; the three texts stay "" until the settings flow emits or an
     * update for this recipe arrives, because init never formats.
     */
    var settings: Settings = settingsFlow.getSettings()
        private set

    val coffeeWeightText = mutableStateOf("")
    val waterWeightText = mutableStateOf("")
    val waterTemperatureText = mutableStateOf("")

    init {
        // Each collect suspends for as long as its flow runs, so the two flows need separate
        // coroutines. In one coroutine, the second collect would never start.
        viewModelScope.launch {
            settingsFlow.getSettingsFlow().collect(SettingsCollector(this@RecipeFactsViewModel))
        }
        viewModelScope.launch {
            // Only UPDATE events whose recipe id matches the current recipe get through the filter
            // to the collector.
            recipeRepository.stateFlow.collect(
                RecipeUpdateFilter(RecipeEventCollector(this@RecipeFactsViewModel), this@RecipeFactsViewModel)
            )
        }
    }

    /**
     * Reads both recipe and settings, so each collector calls it after replacing its own field.
     * All three texts are reformatted on every emission.
     */
    private fun updateFormattedValues() {
        coffeeWeightText.value = unitFormatter.formatCoffee(recipe.coffeeWeight, settings.coffeeAmountUnit, withUnit = true)
        waterWeightText.value = unitFormatter.formatWater(recipe.waterWeight, settings.waterAmountUnit, withUnit = true)
        waterTemperatureText.value = unitFormatter.formatTemperature(recipe.waterTemperature, settings.temperatureUnit, withUnit = true)
    }

    class SettingsCollector(
        private val viewModel: RecipeFactsViewModel
    ) : FlowCollector<Settings> {
        override suspend fun emit(value: Settings) {
            viewModel.settings = value
            viewModel.updateFormattedValues()
        }
    }

    class RecipeEventCollector(
        private val viewModel: RecipeFactsViewModel
    ) : FlowCollector<RepositoryEvent<Recipe>> {
        override suspend fun emit(value: RepositoryEvent<Recipe>) {
            // Replacing recipe also changes the id that later events are matched against.
            viewModel.recipe = value.item

            viewModel.updateFormattedValues()
        }
    }

    /**
     * Takes the recipe at creation time, because the view model cannot be built without one.
     */
    interface RecipeFactsViewModelFactory {
        fun create(recipe: Recipe): RecipeFactsViewModel
    }
}

/*
 * Holds the working copy of a recipe being created or edited, along with the slider settings and
 * account state the recipe form shows. Construction starts several viewModelScope collectors. One
 * rebuilds the coffee, water and temperature slider configs from user settings. Another recomputes
 * the free user-created recipe slots from the recipe list and subscription status. Two others
 * mirror the selected grinder and the advanced grind-size flag. The UI reads and replaces the
 * recipe through getRecipe and setRecipe, then calls save, which inserts or updates through
 * RecipeRepository and sets the saved flag that freezes the slot count.
 */
package app.recipe.form

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.grinder.isCurated
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.TemperatureUnit
import com.bratavia.aeromatic.model.WaterAmountUnit
import app.flow.PersistedStateStore
import app.flow.SettingsEditor
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import app.support.UnitConverter
import app.support.UnitFormatter
import app.sync.ClockSource
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.roundToInt

class RecipeFormViewModel @AssistedInject constructor(
    @Assisted private val editedRecipe: Recipe?,
    @Assisted val isNew: Boolean,
    private val featureFlagManager: FeatureFlagSource,
    private val grinderRepository: GrinderRepository,
    val persistedStateFlow: PersistedStateStore,
    private val recipeRepository: RecipeRepository,
    private val settingsFlow: SettingsEditor,
    private val subscriptionManager: SubscriptionManager,
    private val timeProvider: ClockSource,
    val unitConverter: UnitConverter,
    val unitFormatter: UnitFormatter,
) : ViewModel() {

    /**
     * Without an edited recipe, a fresh user-created recipe gets a random id and three blank
     * steps, each with its own id. Using a single now() call inside let makes creationDate and
     * modificationDate identical.
     */
    val initialRecipe = editedRecipe ?: timeProvider.now().let {
        Recipe(
            id = UUID.randomUUID().toString(),
            creationDate = it,
            modificationDate = it,
            category = RecipeCategory.USER_CREATED,
            steps = listOf(
                RecipeStep(UUID.randomUUID().toString()),
                RecipeStep(UUID.randomUUID().toString()),
                RecipeStep(UUID.randomUUID().toString()),
            )
        )
    }

    /**
     * Starts as initialRecipe; setRecipe replaces the whole value, so edits arrive as complete
     * Recipe objects rather than field updates.
     */
    private val recipeState = mutableStateOf(initialRecipe)

    /**
     * Within this class it is written only once, in init; the property is public and mutable, so
     * other callers can change it.
     */
    val saveEnabledState = mutableStateOf(false)

    /**
     * Becomes true only after save's repository call returns; the free-slot collector reads it.
     */
    private val savedState = mutableStateOf(false)

    /**
     * Each of the three unit-option states is null until settings first emit, and is rebuilt on
     * every later settings emission.
     */
    val coffeeUnitOptions = mutableStateOf<RecipeMeasurementConfig?>(null)

    val waterUnitOptions = mutableStateOf<RecipeMeasurementConfig?>(null)

    val temperatureUnitOptions = mutableStateOf<RecipeMeasurementConfig?>(null)

    /**
     * Stays 0 until the combine below first emits.
     */
    val freeSlotsState = mutableStateOf(0)

    val premiumState = mutableStateOf(false)

    val showsAdvancedModeState = mutableStateOf(false)

    val grinderState = mutableStateOf<Grinder?>(null)

    init {
        // Saving starts enabled only when the recipe already has a title.
        saveEnabledState.value = getRecipe().title.isNotEmpty()
        // Set up the measurement configs based on user preferences.
        viewModelScope.launch {
            // Each settings emission replaces all three configs, so changing a unit preference
            // swaps the slider range and converters together.
            settingsFlow.getSettingsFlow().collect { settings ->
                coffeeUnitOptions.value = when (settings.coffeeAmountUnit) {
                    // Slider values are whole grams: nativeConverter is the identity and
                    // nativeReverser rounds, so 17.6 becomes slider 18.
                    CoffeeAmountUnit.GRAMS -> RecipeMeasurementConfig(
                        min = 1,
                        max = 65,
                        step = 1,
                        unitStringID = R.string.unit_grams,
                        nativeConverter = { value -> value * 1.0 },
                        nativeReverser = { amount -> amount.roundToInt() },
                        formatter = { amount ->
                            unitFormatter.formatCoffee(amount, CoffeeAmountUnit.GRAMS, false)
                        },
                    )
                    // Slider values count quarter scoops: 1..16 maps to 0.25..4.0 scoops, stored in
                    // grams, and an amount of 1.5 scoops maps back to slider 6.
                    CoffeeAmountUnit.LEVEL_SCOOPS, CoffeeAmountUnit.HEAPING_SCOOPS -> {
                        RecipeMeasurementConfig(
                            min = 1,
                            max = 16,
                            step = 1,
                            unitStringID = R.string.unit_scoops,
                            nativeConverter = CoffeeQuarterStepToAmount(this@RecipeFormViewModel, settings),
                            nativeReverser = CoffeeAmountToQuarterSteps(this@RecipeFormViewModel, settings),
                            formatter = CoffeeAmountDisplayText(this@RecipeFormViewModel, settings),
                        )
                    }
                    // Slider range is 1..40 with its own converter pair, separate from the scoop
                    // branch.
                    CoffeeAmountUnit.TABLESPOONS -> RecipeMeasurementConfig(
                        min = 1,
                        max = 40,
                        step = 1,
                        unitStringID = R.string.unit_tablespoons,
                        nativeConverter = CoffeeQuarterStepToAmountAlt(this@RecipeFormViewModel, settings),
                        nativeReverser = CoffeeAmountToQuarterStepsAlt(this@RecipeFormViewModel, settings),
                        formatter = { amount ->
                            when (amount.roundToInt()) {
                                // The label depends only on the rounded amount: 3.6 rounds to 4
                                // and shows "1", 8.2 shows "2", and every other value shows an
                                // empty string.
                                4 -> "1"
                                8 -> "2"
                                else -> ""
                            }
                        },
                    )
                }
                waterUnitOptions.value = when (settings.waterAmountUnit) {
                    // Both units share one config, range 5..600 in steps of 5, with identity
                    // conversion and rounding on the way back, so 247.4 becomes 247.
                    WaterAmountUnit.GRAMS, WaterAmountUnit.MILLILITERS -> {
                        RecipeMeasurementConfig(
                            min = 5,
                            max = 600,
                            step = 5,
                            unitStringID = when (settings.waterAmountUnit) {
                                // The unit is re-checked here because this branch covers two
                                // cases; else can only be MILLILITERS at this point.
                                WaterAmountUnit.GRAMS -> R.string.unit_grams
                                else -> R.string.unit_milliliters
                            },
                            nativeConverter = { value -> value * 1.0 },
                            nativeReverser = { amount -> amount.roundToInt() },
                            formatter = { amount ->
                                when (settings.waterAmountUnit) {
                                    // This check repeats the label choice so the formatted text
                                    // uses the same unit as the label.
                                    WaterAmountUnit.GRAMS -> {
                                        unitFormatter.formatWater(amount, WaterAmountUnit.GRAMS, false)
                                    }
                                    else -> unitFormatter.formatWater(amount, WaterAmountUnit.MILLILITERS, false)
                                }
                            },
                        )
                    }
                    // Slider 1..40 counts whole fluid ounces, stored in grams: slider 8 stores about
                    // 236.6 and 236.6 maps back to 8.
                    WaterAmountUnit.FLUID_OUNCES -> RecipeMeasurementConfig(
                        min = 1,
                        max = 40,
                        step = 1,
                        unitStringID = R.string.unit_ounces,
                        nativeConverter = WaterStepToAmount(this@RecipeFormViewModel, settings),
                        nativeReverser = WaterAmountToDisplay(this@RecipeFormViewModel, settings),
                        formatter = { amount ->
                            unitFormatter.formatWater(amount, WaterAmountUnit.FLUID_OUNCES, false)
                        },
                    )
                }
                temperatureUnitOptions.value = when (settings.temperatureUnit) {
                    // Celsius values pass through unchanged over the range 10..100.
                    TemperatureUnit.CELSIUS -> RecipeMeasurementConfig(
                        min = 10,
                        max = 100,
                        step = 1,
                        unitStringID = R.string.unit_degrees_c,
                        nativeConverter = { value -> value * 1.0 },
                        nativeReverser = { amount -> amount.roundToInt() },
                        formatter = { amount ->
                            unitFormatter.formatTemperature(amount, settings.temperatureUnit, false)
                        },
                    )
                    // The slider works in Fahrenheit (50..212). nativeConverter passes the value
                    // through unitConverter from FAHRENHEIT to CELSIUS, and nativeReverser
                    // converts back and rounds to a whole slider step.
                    TemperatureUnit.FAHRENHEIT -> RecipeMeasurementConfig(
                        min = 50,
                        max = 212,
                        step = 1,
                        unitStringID = R.string.unit_degrees_f,
                        nativeConverter = { value ->
                            unitConverter.convertTemperature(value * 1.0, TemperatureUnit.FAHRENHEIT, TemperatureUnit.CELSIUS)
                        },
                        nativeReverser = { amount ->
                            unitConverter.convertTemperature(amount, TemperatureUnit.CELSIUS, TemperatureUnit.FAHRENHEIT).roundToInt()
                        },
                        formatter = { amount ->
                            unitFormatter.formatTemperature(amount, settings.temperatureUnit, false)
                        },
                    )
                }
            }
        }
        // Premium users get 0; free users get the configured maximum minus the recipes
        //  they created themselves, never below zero.
        viewModelScope.launch {
            // The block reruns whenever either the recipe list or the subscription status emits,
            // and it sets premiumState as a side effect before returning the slot count.
            combine(
                recipeRepository.getRecipesFlow(),
                subscriptionManager.observeStatus()
            ) { recipes, subscriptionStatus ->
                premiumState.value = subscriptionStatus.level.isPremium
                if (subscriptionStatus.level.isPremium) {
                    0
                } else {
                    // Only recipes for which isCurated is false are counted. With a flag value of
                    // 5, two such recipes leave 3 slots, and seven leave 0 because of
                    // coerceAtLeast.
                    val currentRecipeCount = recipes.count { it.isCurated.not() }
                    (featureFlagManager.getInt(FeatureFlag.MAX_FREE_USER_CREATED_RECIPES) -
                        currentRecipeCount).coerceAtLeast(0)
                }
            }.collect { slots -> if (!isSaved()) freeSlotsState.value = slots }
        }
        viewModelScope.launch {
            // grinderState stays null until the repository first emits, and it follows every later
            // selection change.
            grinderRepository.getSelectedGrinder().collect { grinderState.value = it }
        }
        viewModelScope.launch {
            // Only the advanced grind-size flag is copied from the persisted state; the other
            // fields are ignored here.
            persistedStateFlow.stateFlow.collect { showsAdvancedModeState.value = it.showsAdvancedGrindSizeMode }
        }
    }

    fun isSaved(): Boolean {
        return savedState.value
    }

    fun getRecipe(): Recipe {
        // This will always have a value, though it can be default-valued.
        return recipeState.value
    }

    /**
     * No validation is done here, and saveEnabledState is not recomputed here.
     */
    fun setRecipe(recipe: Recipe) {
        recipeState.value = recipe
    }

    /**
     * Runs on Dispatchers.Default, so the repository call does not block the caller; each call
     * launches a new write.
     */
    fun save() {
        viewModelScope.launch(Dispatchers.Default) {
            // Insert is used when there is no edited recipe, and also when an edited recipe comes
            // with isNew set to true; update is used only for an existing recipe with isNew false.
            if (editedRecipe == null || isNew) {
                recipeRepository.insertRecipe(getRecipe(), RepositoryEventSource.USER)
            } else {
                recipeRepository.updateRecipe(getRecipe(), RepositoryEventSource.USER)
            }
            // This is set only after the insert or update returns, so isSaved stays false while
            // the write is in progress.
            savedState.value = true
        }
    }

    @AssistedFactory
    interface RecipeFormViewModelFactory {
        /**
         * The arguments map to editedRecipe and isNew; a null recipe makes the ViewModel build a
         * blank one.
         */
        fun create(
            recipe: Recipe?,
            isNew: Boolean,
        ): RecipeFormViewModel
    }
}

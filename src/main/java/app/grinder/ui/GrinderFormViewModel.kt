package app.grinder.ui

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.grinder.positionOf
import app.grinder.settingFromSteps
import app.grinder.withNormalizedRange
import app.recipe.repository.GrinderRepository
import app.sync.ClockSource
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import config.featureflag.FeatureFlagSource

class GrinderFormViewModel(

    providedGrinder: Grinder?,

    private val featureFlagManager: FeatureFlagSource,

    internal val grinderRepository: GrinderRepository,

    timeProvider: ClockSource,

    ) : ViewModel() {

    /**
     * The grinder that was provided from when this instance was created. Can be null (add flow).
     */
    val providedGrinder = providedGrinder

    /**
     * The grinder the form starts with: the provided one, or a new one. Edits are compared
     * against it.
     */
    val currentGrinder = providedGrinder
        ?: Grinder.new(timeProvider.now())

    /**
     * Compose state, so composables that read grinder recompose whenever setGrinder replaces it.
     */
    private val _grinderState = mutableStateOf(currentGrinder)
    private val _isBusy = mutableStateOf(false)

    /** Set by saveGrinder once the grinder is written. */
    val isSaved = mutableStateOf(false)

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Accessors                                                                                  //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    val grinder: Grinder
        get() = _grinderState.value

    val isBusy: Boolean
        get() = _isBusy.value

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Derived values                                                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Bounds of the aeropress end slider: from the aeropress range start to the grinder range end.
     */
    fun buildAeropressEndRange(): GrinderUnitRange {
        return GrinderUnitRange(
            start = grinder.range.aeropress.start,
            end = grinder.range.grinder.end,
        )
    }

    /**
     * Bounds of the aeropress start slider: from the grinder range start to the aeropress range
     * end.
     */
    fun buildAeropressStartRange(): GrinderUnitRange {
        return GrinderUnitRange(
            start = grinder.range.grinder.start,
            end = grinder.range.aeropress.end,
        )
    }

    /**
     * Bounds of the grinder end slider: from one step after the grinder range start up to a fixed
     * upper setting.
     */
    fun buildGrinderEndRange(): GrinderUnitRange {

        // One step past the current grinder start, so this range never includes that start.
        val setting = grinder.settingFromSteps(
            grinder.positionOf(grinder.range.grinder.start, true) + 1,
            clamp = true,
        )

        // Upper bound: 1000 on the first unit, 0 on all others
        val end = GrinderSetting(
            grinder.units.indices.mapIndexed { index, _ -> if (index == 0) 1000 else 0 }
        )

        // Example with three units: the end is [1000, 0, 0].
        return GrinderUnitRange(
            start = setting,
            end = end,
        )
    }

    /**
     * Bounds of the grinder start slider: from an all-zero setting up to one step before the
     * grinder range end.
     */
    fun buildGrinderStartRange(): GrinderUnitRange {

        // One step before the current grinder end, so this range never includes that end.
        val position = grinder.positionOf(grinder.range.grinder.end, true) - 1

        // Lower bound: 0 on every unit
        val start = GrinderSetting(
            grinder.units.indices.map { 0 }
        )

        val end = grinder.settingFromSteps(
            position,
            clamp = true,
        )

        // Example with three units: the start is [0, 0, 0].
        return GrinderUnitRange(
            start = start,
            end = end,
        )
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // State mutators                                                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun setGrinder(grinder: Grinder) {
        // Stores the grinder as given. Callers that change units or ranges normalize or adjust it
        // first.
        _grinderState.value = grinder
    }

    fun setAeropressRange(range: GrinderUnitRange) {
        // Only the aeropress range is replaced. adjustGrinderRange runs on the result before it is
        // stored.
        setGrinder(
            adjustGrinderRange(
                grinder.copy(
                    range = grinder.range.copy(
                        aeropress = range,
                    )
                )
            )
        )
    }

    fun setGrinderRange(range: GrinderUnitRange) {
        // Only the grinder range is replaced. adjustGrinderRange runs on the result before it is
        // stored.
        setGrinder(
            adjustGrinderRange(
                grinder.copy(
                    range = grinder.range.copy(
                        grinder = range,
                    )
                )
            )
        )
    }

    fun updateUnit(index: Int, unit: GrinderUnit) {

        // An out-of-range index is logged and ignored, leaving state untouched.
        if (index < 0 || index >= grinder.units.size) {
            Log.d(
                "GrinderFormViewModel",
                "Invalid unit index (updating $index, size ${grinder.units.size}"
            )
        } else {
            val units = grinder.units.toMutableList()
            units[index] = unit
            // Any unit change can affect the range, so it is re-derived through
            // withNormalizedRange.
            setGrinder(
                grinder.copy(units = units).withNormalizedRange()
            )
        }
    }

    fun deleteUnit(index: Int) = DeleteUnitAction(this, index).invoke()

    fun setUnitLabel(index: Int, unit: GrinderUnit, label: GrinderUnitLabel) =
        UnitLabelChangeHandler(this, index, unit).invoke(label)

    fun setUnitValue(index: Int, unit: GrinderUnit, maximum: Int) =
        UnitValueChangeHandler(this, index, unit).invoke(maximum)

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Injectable interface                                                                       //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    interface Factory {

        /**
         * A null grinder means the add flow. The view model then starts from Grinder.new at the
         * current clock time.
         */
        fun createViewModel(grinder: Grinder?): GrinderFormViewModel
    }

    companion object {
        fun provideFactory(factory: Factory, grinder: Grinder?) = GrinderFormViewModelFactory(factory, grinder)
    }
}

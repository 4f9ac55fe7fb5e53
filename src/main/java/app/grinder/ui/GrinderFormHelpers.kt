package app.grinder.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.grinder.positionOf
import app.grinder.settingFromSteps
import app.support.obtainMainViewModel
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderUnitRange
import kotlin.math.max
import kotlin.math.min

/**
 * Adjusts a grinder's aeropress settings to a valid range & fits within the grinder settings.
 */
fun adjustGrinderRange(grinder: Grinder): Grinder {
    val grinderStartPos = grinder.positionOf(grinder.range.grinder.start, true)
    val grinderEndPos = grinder.positionOf(grinder.range.grinder.end, true)
    val aeropressStartPos = grinder.positionOf(grinder.range.aeropress.start, false)
    val aeropressEndPos = grinder.positionOf(grinder.range.aeropress.end, false)

    // The soft range is the overlap with the grinder range, e.g. aeropress 10..50 within grinder
    // 0..40 gives 10..40.
    var aeropressSoftRangeStartPos = max(aeropressStartPos, grinderStartPos)
    var aeropressSoftRangeEndPos = min(aeropressEndPos, grinderEndPos)

    // an empty soft range collapses onto the nearest end of the grinder range
    if (aeropressSoftRangeStartPos > aeropressSoftRangeEndPos) {
        aeropressSoftRangeStartPos =
            if (aeropressSoftRangeStartPos > grinderEndPos) {
                grinderEndPos
            } else {
                grinderStartPos
            }
        aeropressSoftRangeEndPos = aeropressSoftRangeStartPos
    }

    // the grinder range spans at least one step
    val aeroSettingCount = if (grinderStartPos >= grinderEndPos) grinderStartPos + 1 else grinderEndPos

    // A new grinder is built only if some position moved; otherwise the same instance is returned
    // unchanged.
    val adjusted = aeropressSoftRangeStartPos != aeropressStartPos ||
            aeropressSoftRangeEndPos != aeropressEndPos ||
            aeroSettingCount != grinderEndPos

    if (adjusted) {
        val newSoftRange = GrinderUnitRange(
            grinder.settingFromSteps(aeropressSoftRangeStartPos, true),
            grinder.settingFromSteps(aeropressSoftRangeEndPos, true)
        )
        // The end takes aeroSettingCount unclamped, so a grinder range of 5..5 is saved as 5..6.
        val newGrinderRange = GrinderUnitRange(
            grinder.settingFromSteps(grinderStartPos, true),
            grinder.settingFromSteps(aeroSettingCount, false)
        )

        return grinder.copy(
            range = grinder.range.copy(
                grinder = newGrinderRange,
                aeropress = newSoftRange
            )
        )
    } else {
        return grinder
    }
}

/**
 * creates & returns a [GrinderFormViewModel] instance
 */
@Composable
fun rememberGrinderFormViewModel(grinder: Grinder? = null): GrinderFormViewModel {
    val factory = obtainMainViewModel().grinderFormViewModelFactory()
    // viewModel() returns any instance the store owner already holds, so the grinder argument only
    // takes effect on first creation.
    return viewModel<GrinderFormViewModel>(factory = GrinderFormViewModel.provideFactory(factory, grinder))
}

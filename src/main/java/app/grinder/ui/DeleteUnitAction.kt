/*
 * Removes the unit at the index given at construction. The index is checked against the unit count
 * when invoked. An out-of-range index only logs and leaves the grinder unchanged, and a valid one
 * goes through withNormalizedRange.
 */
package app.grinder.ui

import android.util.Log
import app.grinder.withNormalizedRange

class DeleteUnitAction(

    private val viewModel: GrinderFormViewModel,
    private val index: Int,

    ) : () -> Unit {

    override fun invoke() {
        if (index < 0 || index >= viewModel.grinder.units.size) {
            Log.d(
                "GrinderFormViewModel",
                "Invalid unit index (deleting $index, size ${viewModel.grinder.units.size}"
            )
        } else {
            val units = viewModel.grinder.units.toMutableList()
            units.removeAt(index)
            viewModel.setGrinder(
                viewModel.grinder.copy(units = units).withNormalizedRange()
            )
        }
    }
}

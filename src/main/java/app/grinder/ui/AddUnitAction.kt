/*
 * Appends a unit with maximum 3 to a copy of the view model's unit list, then stores the grinder
 * after withNormalizedRange.
 */
package app.grinder.ui

import app.grinder.withNormalizedRange
import com.bratavia.aeromatic.model.GrinderUnit

class AddUnitAction(

    private val viewModel: GrinderFormViewModel,

    ) : () -> Unit {

    override fun invoke() {
        val units = viewModel.grinder.units.toMutableList()
        units.add(GrinderUnit(maximum = 3))
        viewModel.setGrinder(
            viewModel.grinder.copy(units = units).withNormalizedRange()
        )
    }
}

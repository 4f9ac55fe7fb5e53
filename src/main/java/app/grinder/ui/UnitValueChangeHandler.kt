/*
 * Writes a copy of the captured unit with a new maximum back at its index through updateUnit.
 */
package app.grinder.ui

import com.bratavia.aeromatic.model.GrinderUnit

class UnitValueChangeHandler(

    private val viewModel: GrinderFormViewModel,
    private val index: Int,
    private val unit: GrinderUnit,

    ) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.updateUnit(index, unit.copy(maximum = value))
    }
}

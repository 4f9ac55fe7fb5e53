/*
 * Copies the unit captured at construction with a new label and writes it back at the same index
 * through updateUnit, which checks the index.
 */
package app.grinder.ui

import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel

class UnitLabelChangeHandler(

    private val viewModel: GrinderFormViewModel,
    private val index: Int,
    private val unit: GrinderUnit,

    ) : (GrinderUnitLabel) -> Unit {

    override fun invoke(label: GrinderUnitLabel) {
        viewModel.updateUnit(index, unit.copy(label = label))
    }
}

/*
 * Sends a new grinder range start to setGrinderRange, with the end taken from the grinder captured
 * at construction, not from the view model's current grinder.
 */
package app.grinder.ui

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnitRange

class GrinderStartSettingHandler(

    private val grinder: Grinder,
    private val viewModel: GrinderFormViewModel,

    ) : (GrinderSetting) -> Unit {

    override fun invoke(setting: GrinderSetting) {
        viewModel.setGrinderRange(
            GrinderUnitRange(
                setting,
                grinder.range.grinder.end,
            )
        )
    }
}

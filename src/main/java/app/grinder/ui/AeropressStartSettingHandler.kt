package app.grinder.ui

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnitRange

class AeropressStartSettingHandler(

    private val grinder: Grinder,
    private val viewModel: GrinderFormViewModel,

    ) : (GrinderSetting) -> Unit {

    /**
     * Keeps the aeropress end from the grinder given at construction, not from the view model's
     * current grinder.
     */
    override fun invoke(setting: GrinderSetting) {
        viewModel.setAeropressRange(
            GrinderUnitRange(
                setting,
                grinder.range.aeropress.end,
            )
        )
    }
}

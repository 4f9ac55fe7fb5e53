package app.grinder.ui

import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnitRange

class AeropressEndSettingHandler(

    private val grinder: Grinder,
    private val viewModel: GrinderFormViewModel,

    ) : (GrinderSetting) -> Unit {

    /**
     * Keeps the aeropress start from the grinder given at construction. A newer range in the view
     * model is not read here.
     */
    override fun invoke(setting: GrinderSetting) {
        viewModel.setAeropressRange(
            GrinderUnitRange(
                grinder.range.aeropress.start,
                setting,
            )
        )
    }
}

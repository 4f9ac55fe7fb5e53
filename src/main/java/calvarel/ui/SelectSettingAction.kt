/*
 * Hands the setting chosen on the recipe card to the view model; unlike the reset, it launches no
 * commit.
 */
package calvarel.ui

import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel

internal class SelectSettingAction(
    private val viewModel: CalvaRelViewModel
) : ((GrinderSetting) -> Unit) {
    override fun invoke(settings: GrinderSetting) {
        viewModel.setRecipeGrindSetting(settings)
    }
}

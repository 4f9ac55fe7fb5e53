/*
 * Forwards a full set of recipe, grinder, state, modifier and callback values into RecipeCard
 * through a composable function object.
 */
package calvarel.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.ComposerHelpers
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.Recipe

/**
 * onDismiss is handed to RecipeCard as its onSettingsClick, and the changed argument of invoke is
 * ignored.
 */
class CalvaRelScreenLambda(
    private val recipe: Recipe,
    private val grinder: Grinder,
    private val isEnabled: Boolean,
    private val isPremium: Boolean,
    private val modifier: Modifier,
    private val onSettingChange: (GrinderSetting) -> Unit,
    private val onSave: () -> Unit,
    private val onUpgradeClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Only the first flags get bit 1 set before ComposerHelpers.updateChangedFlags, so 6
        // becomes 7; changedFlags2 passes through unchanged as changed1.
        RecipeCard(
            recipe = recipe,
            grinder = grinder,
            isEnabled = isEnabled,
            isPremium = isPremium,
            modifier = modifier,
            onSettingChange = onSettingChange,
            onSave = onSave,
            onUpgradeClick = onUpgradeClick,
            onSettingsClick = onDismiss,
            composer = composer,
            changed = ComposerHelpers.updateChangedFlags(changedFlags or 1),
            changed1 = changedFlags2,
        )
    }
}

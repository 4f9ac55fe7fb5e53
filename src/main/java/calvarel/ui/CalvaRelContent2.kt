/*
 * Builds a composable content block for one recipe's grinder setting. It shows a recipe header,
 * then grinder controls that are blurred or dimmed when disabled, with a centered settings button
 * over them. When enabled, it adds a disclaimer, plus an upgrade prompt for non-premium users. All
 * inputs are constructor values captured once; invoke reads them on every call and routes user
 * actions to the captured callbacks.
 */
package calvarel.ui

import android.os.Build
import app.ui.theme.pickHighlight
import app.ui.theme.pickError
import app.ui.theme.pickDisabled
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grinder.recipeSetting
import app.grinder.settingForRecipe
import app.ui.button.SmallTextButton
import app.ui.components.GrinderSettingControl
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.Recipe

/**
 * The changed argument of invoke is never read; only the captured changedFlags feeds the flag
 * value given to the setting row.
 */
class CalvaRelContent2(
    private val recipe: Recipe,
    private val isEnabled: Boolean,
    private val isPremium: Boolean,
    private val onUpgradeClick: () -> Unit,
    private val changedFlags: Int,
    private val onSettingsClick: () -> Unit,
    private val grinder: Grinder,
    private val onSettingChange: (GrinderSetting?) -> Unit,
    private val onSave: () -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The header renders in every state, whatever the enabled or premium flags are.
            RecipeHeader(recipe, composer, 8)
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {
                // Disabled maps to a 6dp blur or 0.3 alpha, and enabled to a 0dp blur or full
                // alpha, so the Column always gets a modifier from the same expression.
                val blurAmount = if (isEnabled) 0f else 6f
                // Blur needs API 31; older versions only dim the disabled controls
                Column(
                    modifier =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur(blurAmount.dp) else Modifier.alpha(
                            if (isEnabled) 1f else 0.3f,
                        ),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both settings are derived from the grinder for this recipe on each invoke;
                    // nothing is cached here.
                    val recipeSetting =
                        grinder.recipeSetting(recipe)
                    val sliderSetting =
                        grinder.settingForRecipe(recipe)
                    // The control and the row below take isPremium, not isEnabled, as their
                    // enabled flag, so blurring and interactivity are decided by separate values.
                    GrinderSettingControl(
                        grinder = grinder,
                        sliderSetting = recipeSetting,
                        clickSetting = sliderSetting,
                        isPremium = isPremium,
                        isEnabled = isPremium,
                        onSettingChange = onSettingChange,
                        onSave = onSave,
                    )
                    // The flag argument keeps three masked slices of changedFlags and always sets
                    // 0x48. For example, changedFlags 0x1C00 gives 0x380 from the first
                    // shift-and-mask and 0 from the other two, so 0x3C8 is passed.
                    GrinderSettingRow(
                        grinder = grinder,
                        recipe = recipe,
                        isEnabled = isPremium,
                        onSave = onSave,
                        onSettingChange = onSettingChange,
                        composer,
                        (changedFlags shr 3 and 0x380) or 0x48 or (changedFlags shr 9 and 0x1c00) or (changedFlags shr 3 and 0xe000),
                    )
                }
                // Because it is drawn after the Column inside the centered Box, this button sits
                // on top of the blurred controls; it appears only while disabled and sends clicks
                // to onSettingsClick.
                if (!isEnabled) {
                    TextButton(
                        onClick = onSettingsClick,
                        colors =
                            ButtonDefaults.textButtonColors(
                                backgroundColor = MaterialTheme.colors.pickHighlight,
                                contentColor = Color.LightGray,
                            ),
                        contentPadding = PaddingValues(6.dp, 12.dp, 6.dp, 12.dp),
                        content = CalvaRelSingletons.noneButtonLambda,
                    )
                }
            }
            // The disclaimer and upgrade prompt appear only when enabled, which is the opposite
            // case from the overlay button above.
            if (isEnabled) {
                val desc = stringResource(R.string.grinder_setting_disclaimer)
                val color = MaterialTheme.colors.pickDisabled
                val style = MaterialTheme.typography.caption
                // The 8dp top padding is added only for non-premium users, the same case in which
                // the upgrade button follows.
                Text(
                    text = desc,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = if (!isPremium) 8.dp else 0.dp),
                    style = style,
                    color = color,
                    textAlign = TextAlign.Center,
                )
                if (!isPremium) {
                    // Reached only when enabled and not premium; clicks go to onUpgradeClick.
                    SmallTextButton(
                        text = stringResource(R.string.grinder_adjustment_upgrade_required),
                        iconRes = R.drawable.ic_premium,
                        color = MaterialTheme.colors.pickError,
                        onClick = onUpgradeClick,
                    )
                }
            }
        }
    }
}

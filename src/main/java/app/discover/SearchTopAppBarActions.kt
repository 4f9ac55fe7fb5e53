/*
 * Draws the top bar's optional Upgrade action. The action appears only when the
 * DISCOVER_UPGRADE_BUTTON feature flag is on and the user is not premium. Tapping it navigates to
 * the subscription route through OpenSettingsHandler.
 */
package app.discover

import androidx.compose.foundation.layout.RowScope
import app.ui.theme.pickTint
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import config.featureflag.FeatureFlag
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

class SearchTopAppBarActions(
    private val viewModel: DiscoverViewModel,
    private val navigator: NavController
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val premiumFeatures = FeatureFlag.DISCOVER_UPGRADE_BUTTON
        if (viewModel.featureFlagManager.getBoolean(premiumFeatures)
            && !viewModel.isPremium.value
        ) {
            // The text color comes from the theme's pickTint, and the label comes from the shared
            // lambda in DiscoverComposables.
            TextButton(
                onClick = OpenSettingsHandler(navigator),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colors.pickTint
                ),
                content = DiscoverComposables.upgradeButtonLambda
            )
        }
    }
}

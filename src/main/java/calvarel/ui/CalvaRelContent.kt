package calvarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.composables.DisplayText
import app.composables.ResourceButton
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.grinderState

/**
 * Content of the grind settings screen: the selected grinder and, once a recipe
 * is available, its grind size section.
 */
@Composable
internal fun ColumnScope.CalvaRelContent(viewModel: CalvaRelViewModel, navController: NavController) {
    // Section label. The grinder row below it is always shown, whether or not a recipe exists.
    ResourceButton(R.string.grinder)
    val localSelectedGrinder = viewModel.grinder
    // With a grinder the filled item is shown; otherwise the empty item is shown. Both open the
    // picker.
    if (localSelectedGrinder != null) {
        GrinderItem(localSelectedGrinder, OpenGrinderPicker(navController))
    } else {
        GrinderItemEmpty(OpenGrinderPickerEmpty(navController))
    }
    val recipe = viewModel.recipe
    // The grind size section is only shown once a recipe is loaded.
    if (recipe != null) {
        val isPremiumState = viewModel.isPremium

        // The reset action is only offered while a grinder is selected
        val showReset = viewModel.grinder != null && isPremiumState.value
        // showReset also needs isPremium to be true. RecipeCard gets grinderState when no grinder
        // is selected, and the third argument tells it whether a real grinder is present.
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // With the reset button the header gets 16 dp top and 0 dp bottom padding; without it,
            // 32 dp and 15 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = if (showReset) 16.dp else 32.dp,
                        bottom = if (showReset) 0.dp else 15.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DisplayText(stringResource(R.string.edit_recipe_grind_size))
                if (showReset) {
                    TextButton(
                        onClick = ResetGrinderSettingsAction(viewModel),
                        // Lets the button shrink below its default minimum size
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .defaultMinSize(1.dp, 1.dp),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        content = resetButtonLambda
                    )
                }
            }

            // Recipe info card
            RecipeCard(
                recipe,
                viewModel.grinder ?: viewModel.grinderState,
                viewModel.grinder != null,
                isPremiumState.value,
                Modifier.padding(horizontal = 16.dp),
                SelectSettingAction(viewModel),
                RefreshGrinderAction(viewModel),
                GrinderClickAction(navController),
                OpenSubscriptionAction(navController)
            )
        }
    }
}

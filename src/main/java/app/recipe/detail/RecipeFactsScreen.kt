/*
 * Renders the recipe's grind facts as one full-width row. On the start side an icon sits with a
 * prompt naming the grind size. On the end side a button names the selected grinder and opens the
 * grind settings route for this recipe. Both sections read their values from the same
 * RecipeGrindSizeViewModel.
 */
package app.recipe.detail

import androidx.compose.foundation.layout.Arrangement
import app.ui.theme.pickSecondaryText
import app.ui.theme.pickHighlight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.grinder.formatSetting
import app.grinder.titleOf
import app.ui.button.ButtonSize
import app.ui.button.TextButton
import app.ui.theme.ColorPalette
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Grinder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Grind size prompt section.
 */
@Composable
private fun GrindSizeSection(
    viewModel: RecipeGrindSizeViewModel
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_grind_size),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.pickSecondaryText
        )

        // Precondition: grindSizeState must hold a GrindSize, because the cast throws for anything
        // else, including null.
        val grindSize = viewModel.grindSizeState.value as GrindSize
        Text(
            text = stringResource(
                R.string.grind_size_prompt,
                stringResource(grindSize.stringResId)
            ),
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Grinder selection button and route to grinder settings.
 */
@Composable
private fun GrinderSection(
    viewModel: RecipeGrindSizeViewModel,
    navController: NavController
) {
    val grinder: Grinder? = viewModel.selectedGrinderState.value
    // Prefers the grinder's non-empty model name and falls back to titleOf(). With no grinder
    // selected, both are null and the button shows the grinder settings title.
    val grinderName = grinder?.model?.takeIf { it.isNotEmpty() } ?: grinder?.titleOf()
    // Clicking logs a recipe_grind_settings analytics event, then navigates to
    // grind_settings/{recipe id}. The border colour follows the light or dark theme.
    TextButton(
        text = grinderName ?: stringResource(R.string.grinder_settings_title),
        backgroundColor = MaterialTheme.colors.pickHighlight,
        variant = ButtonSize.LARGE,
        borderColor = if (MaterialTheme.colors.isLight) ColorPalette.swatch04
        else ColorPalette.swatch08,
        contentDescription = viewModel.grinderSettingState.value?.let {
            // The content description is the current setting formatted with the grinder's units
            // and separator, defaulting to no units and "." without a grinder. It stays null when
            // there is no setting.
            it.formatSetting(grinder?.units ?: emptyList(), grinder?.unitSeparator ?: ".")
        },
        onClick = {
            Firebase.analytics.logEvent("recipe_grind_settings") {}
            val args = "grind_settings/${viewModel.recipe.id}"
            navController.navigate(args)
        }
    )
}

/**
 * Full-width row: grind size prompt at the start, grinder button at the end.
 */
@Composable
fun RecipeFactsScreen(
    viewModel: RecipeGrindSizeViewModel,
    navController: NavController
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Grind size prompt
        GrindSizeSection(viewModel)

        // The spacer is a third child of the SpaceBetween row, so prompt and button stay at least
        // 6 dp apart even when free space runs out.
        Spacer(modifier = Modifier.width(6.dp))

        // Grinder button
        GrinderSection(viewModel, navController)
    }
}

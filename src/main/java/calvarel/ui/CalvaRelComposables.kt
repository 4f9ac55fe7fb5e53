/*
 * Composables for a screen that shows and adjusts one recipe's grind setting on the selected
 * grinder. CalvaRelScreen asks the view model for the grinder once, shows a loading screen while
 * the view model reports loading, and then hands the same view model to the content.
 * FetchRecipeSuspend builds a list of a recipe card and a bordered setting row per grinder, and
 * sends every edit back through viewModel::setRecipeGrindSetting. isPremium.value decides, in both
 * places, whether GrinderSettingRow shows a slider or read-only text. The remaining cells and
 * labels are small building blocks for grinder lists and recipe headers.
 */
package calvarel.ui

import app.composables.ContentPadding
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.ui.button.SmallTextButton
import app.composables.pickerSurface
import app.grinder.*
import app.ui.components.*
import app.ui.theme.*
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel.CalvaRelViewModel

@Composable
fun CalvaRelScreen(
    viewModel: CalvaRelViewModel,
    recipeID: String,
    navController: NavHostController,
    onBack: () -> Unit
) {
    // System back goes to the same onBack as the title bar's close icon, so both exits leave the
    // screen the same way.
    BackHandler(onBack = onBack)

    // Keyed on Unit, the fetch runs once when the screen enters composition; it is not repeated on
    // recomposition or when recipeID changes while the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.getGrinder(recipeID)
    }

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(id = R.string.grinder_settings_title),
                icon = Icons.Filled.Close,
                onBackClick = onBack
            )
        },
        content = {
            if (viewModel.isLoading.value) {
                // While loading is reported, the content below is not composed at all.
                LoadingScreen()
            } else{
                // The content receives the same view model and navigation controller the screen
                // was given.
                Column { CalvaRelContent(viewModel = viewModel,
                    navController = navController) }
            }

            }
        )


    }


/**
 * The list holds the recipe card first, then one bordered setting row per grinder. With a grinder
 * selected it has two items; with none it has only the first item, which then draws nothing.
 */
@Composable
fun FetchRecipeSuspend(viewModel: CalvaRelViewModel,
            navController: NavHostController,) {
    ScreenContainer {
        // The view model sets the recipe before it clears isLoading, so this content is composed
        // after the recipe has loaded.
        val recipe = viewModel.recipe
        // The view model holds only the selected grinder.
        val grinders = listOfNotNull(viewModel.grinder)

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ContentPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item{
                // Both the card and the rows need a grinder, so with none selected the first item
                // stays empty.
                if (grinders.isNotEmpty()) {
                    recipe?.let {

                        // Save in the card is enabled only when the grinder holds a setting of
                        // its own for the recipe.
                        val isEnabled =  viewModel.grinder?.recipeCalvaRel?.containsKey(recipe.id) == true
                        // Setting changes go straight to the view model, and dismissing pops this
                        // screen off the back stack. The save and edit callbacks are built from
                        // the view model and the navigation controller.
                        RecipeCard(
                            recipe = recipe!!,
                            grinder = viewModel.grinder,
                            editable = viewModel.isPremium.value,
                            isEnabled = isEnabled,
                            onSettingChange = viewModel::setRecipeGrindSetting,
                            onSave = RefreshGrinderAction(viewModel),
                            onDismiss = { navController.popBackStack()  },
                            onEdit = OpenSubscriptionAction(navController)
                        )

                    }
                }
            }

            // Each row gets the same change callback as the card, so an edit made in either place
            // reaches setRecipeGrindSetting.
            items(grinders.size) { index ->


                val grinder = grinders[index]


                Box(
                    modifier = Modifier.border(2.dp, MaterialTheme.colors.borderColor, RoundedCornerShape(4.dp))
                ) {
                    GrinderSettingRow(
                        grinder,
                        recipe = recipe!!,
                        editable = viewModel.isPremium.value,
                        onEdit = RefreshGrinderAction(viewModel),
                        onChange = viewModel::setRecipeGrindSetting
                    )
                }
            }
        }
    }
}


/**
 * A two-line cell with the grinder's title, an empty subtitle and the grey grinder icon.
 */
@Composable
fun GrinderItem(
    grinder: Grinder,
    onClick: () -> Unit
) {
    TwoLineCell(
        titleContent = { Text(text = grinder.titleOf()) },
        subtitleContent = {},
        iconBackgroundColor = MaterialTheme.colors.secondaryText,
        icon = { padding ->
            GrinderIcon(padding)
        },
        onClick = onClick,
    )
}

/**
 * This cell and NoneGrinderOption share the title and icon. They differ only in the subtitle
 * string: this one uses the action text, the other uses the plain subtitle text.
 */
@Composable
fun GrinderItemEmpty(
    onClick: () -> Unit
) {
    TitledIconCell(
        title = stringResource(id = R.string.grinder_selection_none),
        subtitle = stringResource(id = R.string.grinder_selection_none_action),
        iconBackgroundColor = MaterialTheme.colors.secondaryText,
        icon = { padding ->
            GrinderIcon(padding)
        },
        onClick = onClick
    )
}

@Composable
fun NoneGrinderOption(
    onClick: () -> Unit
) {
    TitledIconCell(
        title = stringResource(id = R.string.grinder_selection_none),
        subtitle = stringResource(id = R.string.grinder_selection_none_subtitle),
        iconBackgroundColor = MaterialTheme.colors.secondaryText,
        icon = { padding ->
            GrinderIcon(padding)
        },
        onClick = onClick
    )
}

/**
 * The picker surface shows either a slider or read-only text for the grinder's setting on this
 * recipe. onEdit is passed on as the slider's onDone, and onChange receives each updated setting.
 */
@Composable
fun GrinderSettingRow(
    grinder: Grinder,
    recipe: Recipe,
    editable: Boolean,
    onEdit: () -> Unit,
    onChange: (GrinderSetting) -> Unit
) {
    pickerSurface {
        // Unit labels may be null. Present labels are uppercased, and null stays null so the
        // read-only view leaves out its subtitle line.
        var unitLabels = grinder.unitLabelsText()
        unitLabels = if(unitLabels != null) {
            unitLabels.uppercase()
            } else {
                unitLabels
        }

        // The editable and read-only views take their setting from two different grinder lookups,
        // recipeSetting and settingForRecipe.
        val grinderSetting = if (editable) {
            grinder.recipeSetting(recipe)
        } else {
            grinder.settingForRecipe(recipe)
        }

        if(editable) {
            // The slider works in step positions over the grinder's whole range, and shows the
            // unit labels and the font for labelled units itself.
            SettingSlider(
                grinder = grinder,
                setting = grinderSetting,
                onDone = onEdit,
                onUpdate = onChange
            )
        } else {
            // In the read-only view the setting is formatted with the grinder's units and
            // separator. Grinders with labelled units switch the value to a monospace font.
            SettingTextWithSubtitle(
                text = grinderSetting.formatSetting(grinder.units, grinder.unitSeparator),
                subtitle = unitLabels,
                fontFamily = if (grinder.hasLabeledUnits()) {
                    FontFamily.Monospace
                } else {
                    FontFamily.Default
                }
            )
        }
    }
}

/**
 * The value is centred, with an optional small bold caption under it. A null or empty subtitle
 * leaves only the value line.
 */
@Composable
fun SettingTextWithSubtitle(
    text: String,
    subtitle: String?,
    fontFamily: FontFamily
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                color = MaterialTheme.colors.pickDisabled,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The padding comes from the cell's icon slot. The null content description marks the icon as
 * decorative for accessibility services.
 */
@Composable
fun GrinderIcon(paddingValues: PaddingValues){
    Icon(
        painter = painterResource(id = R.drawable.ic_grinder_mono),
        contentDescription = null,
        modifier = Modifier.padding(paddingValues),
        tint = Color.Gray
    )
}

/**
 * A card with the recipe header, an upgrade button for users who cannot edit, and the grinder's
 * setting row. The row appears only when isEnabled is true and a grinder is given.
 */
@Composable
fun RecipeCard(
    recipe: Recipe,
    grinder: Grinder?,
    isEnabled: Boolean,
    editable: Boolean,
    modifier: Modifier = Modifier,
    onSettingChange: (GrinderSetting) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    )
    {

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = MaterialTheme.colors.cardBackground,
        elevation = 4.dp
    ) {
        Column {
            RecipeHeader(recipe)
            // Free users are offered the upgrade instead of adjusting the setting.
            if (!editable) {
                // A tap on the upgrade button calls onEdit, which the list builds from the
                // navigation controller.
                SmallTextButton(
                    text = stringResource(R.string.grinder_adjustment_upgrade_required),
                    textColor = R.drawable.ic_premium,
                    backgroundColor = MaterialTheme.colors.pickError,
                    onClick = onEdit,
                )
            }
            // With a grinder selected, its setting for the recipe; only premium users adjust it.
            if (isEnabled && grinder != null) {
                // The card's onSave becomes the row's onEdit, so the slider calls it as its
                // onDone.
                GrinderSettingRow(grinder, recipe, editable, onSave, onSettingChange)
            }
        }
    }
}

/**
 * Shows the recipe title in bold above its grind size label, with 4dp between them.
 */
@Composable
fun RecipeHeader(recipe: Recipe) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = recipe.title,
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )

        GrindSizeLabel(grindSize = recipe.grindSize)
    }
}

@Composable
fun GrindSizeLabel(grindSize: GrindSize) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_grind_size),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp),
            tint = MaterialTheme.colors.primaryText
        )
        // Only the first character of the grind size string is capitalised, so "medium coarse" is
        // shown as "Medium coarse".
        Text(
            text = stringResource(grindSize.stringResId)
                .replaceFirstChar { it.uppercase() },
            color = MaterialTheme.colors.onSurface,
            fontSize = 13.sp
        )
    }
}

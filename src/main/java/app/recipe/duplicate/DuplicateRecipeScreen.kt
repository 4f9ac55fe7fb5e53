/*
 * Shows an editor for a copy of an existing recipe, which the user can save as a new user-created
 * recipe. An effect keyed on the source id loads the recipe, rewrites it as a fresh copy, and puts
 * it in the view model's state. A form view model is built from that copy once it exists. A second
 * effect watches the form's saved flag and leaves with the new id. Until the copy arrives, a
 * spinner is shown. Leaving with unsaved edits first opens a discard dialog.
 */
package app.recipe.duplicate

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.grinder.resolveTitle
import app.recipe.duplicate.DuplicateRecipeComposableSingletons.discardDialogLambda
import app.recipe.duplicate.DuplicateRecipeComposableSingletons.saveButtonLambda
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeCategory
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeStepType
import com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate.DuplicateRecipeViewModel
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.grinder.composeStepText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recipe.form.RecipeEditorTabs
import app.recipe.form.rememberRecipeFormViewModel
import app.composables.TitleBar
import app.composables.ScreenScaffold
import app.ui.theme.destructive
import java.util.UUID

@Composable
fun DuplicateRecipeScreen(
    viewModel: DuplicateRecipeViewModel,
    recipeID: String,
    onSelectSubscription: () -> Unit,
    onSelectGrinder: () -> Unit,
    onBack: (String?) -> Unit,
) {
    // Stays null until the loading coroutine below writes the copy; if the source id is not found
    // it is never set and the spinner stays.
    val recipe = viewModel.state.value
    // Created only once a copy exists, as a create form, so its initialRecipe is the freshly built
    // copy.
    val formViewModel = recipe?.let { rememberRecipeFormViewModel(recipe = it, isCreate = true) }
    val dialogState: MaterialDialogState = rememberMaterialDialogState()

    // Ask before discarding when the edited recipe differs from the initial copy
    val onBackClick: () -> Unit = {
        if (formViewModel != null && formViewModel.getRecipe() != formViewModel.initialRecipe) {
            // Edits would be lost, so confirmation is asked for instead of leaving at once.
            dialogState.show()
        } else {
            // A null argument tells the caller that nothing was saved.
            onBack(null)
        }
    }

    // Re-runs only when recipeID changes. The work is launched in viewModelScope on the Default
    // dispatcher, so it is tied to the view model rather than to this effect.
    LaunchedEffect(
        key1 = recipeID,
        block = {
            val application = viewModel.getApplication<Application>()
            viewModel.viewModelScope.launch(
                context = Dispatchers.Default,
                block = {
                    val repository = viewModel.recipeRepository
                    repository.findById(recipeID)?.let { recipe: Recipe ->
                        val modificationSuffix: String = application.getString(R.string.duplicate_recipe_modification_suffix)
                        // One timestamp is used for both creation and modification date, so the
                        // copy starts unmodified.
                        val now = viewModel.timeProvider.now()
                        viewModel.state.value = recipe.copy(
                            id = UUID.randomUUID().toString(),
                            creationDate = now,
                            modificationDate = now,
                            title = if (recipe.title.endsWith(modificationSuffix, ignoreCase = false)) {
                                // With suffix S, a title "Brew S" is kept as it is rather than
                                // becoming "Brew S S"; a title "Brew" becomes the resolved title
                                // followed by " S".
                                recipe.title
                            } else {
                                "${recipe.resolveTitle(application)} $modificationSuffix"
                            },
                            creator = null,
                            blurb = null,
                            countryCode = null,
                            equipment = recipe.equipment,
                            category = RecipeCategory.USER_CREATED,
                            isFavorite = false,
                            notes = null,
                            steps = recipe.steps.map { step: RecipeStep ->
                                step.copy(
                                    id = UUID.randomUUID().toString(),
                                    type = RecipeStepType.CUSTOM,
                                    text = composeStepText(
                                        viewModel.unitFormatter,
                                        step,
                                        application,
                                        viewModel.settings,
                                    ),
                                )
                            },
                            tags = emptyList(),
                        )
                    }
                },
            )
        },
    )

    // Keyed on the saved flag, so it fires when saving flips it to true and returns the id of the
    // new recipe.
    LaunchedEffect(
        key1 = formViewModel?.isSaved(),
        block = { formViewModel?.takeIf { it.isSaved() }?.let { onBack(it.getRecipe().id) } },
    )

    // System back follows the same discard check as the title bar arrow.
    BackHandler(onBack = onBackClick)

    ScreenScaffold(
        topBar = {
            TitleBar(
                title = stringResource(id = R.string.duplicate_recipe),
                actions = {
                    TextButton(
                        onClick = { formViewModel?.save() },
                        enabled = formViewModel != null && formViewModel.saveEnabledState.value,
                        content = saveButtonLambda,
                    )
                },
                onBackClick = onBackClick,
            )
        },
        scrollable = false,
        content = {
            if (formViewModel == null) {
                // Placeholder shown while the copy is still loading.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                    content = { CircularProgressIndicator() },
                )
            } else {
                // The form view model holds the editable copy that the save button and the discard
                // check read.
                RecipeEditorTabs(
                    editor = formViewModel,
                    onSelectSubscription = onSelectSubscription,
                    onSelectGrinder = onSelectGrinder,
                )
            }
        },
    )

    // The positive button discards without saving. remember(onBack) keeps the same click lambda
    // while onBack is unchanged.
    MaterialDialog(
        dialogState = dialogState,
        buttons = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.destructive),
                res = R.string.dialog_discard,
                onClick = remember(onBack) { { onBack(null) } },
            )
            negativeButton(res = R.string.dialog_cancel)
        },
        content = discardDialogLambda,
    )
}

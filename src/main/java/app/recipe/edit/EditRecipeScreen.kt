/*
 * Shows the recipe editing screen: it loads the recipe by ID into the view model state, builds a
 * form editor once the recipe is present, and shows a spinner until then. Back presses and the
 * title bar back arrow share one action, which opens a discard dialog when the form differs from
 * the loaded recipe. When the editor reports it is saved, the screen leaves through onBack.
 */
package app.recipe.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.composables.TitleBar
import app.composables.ScreenScaffold
import app.recipe.form.RecipeEditorTabs
import app.recipe.form.rememberRecipeFormViewModel
import app.ui.theme.pickDivider
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.recipe.edit.EditRecipeViewModel
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EditRecipeScreen(
    viewModel: EditRecipeViewModel,
    recipeID: String,
    onSelectSubscription: () -> Unit,
    onSelectGrinder: () -> Unit,
    onBack: () -> Unit
) {
    val recipe = viewModel.state.value
    // Null while the recipe is still loading; later steps treat a null editor as having nothing to
    // save or compare.
    val editor = recipe?.let { rememberRecipeFormViewModel(it, isCreate = false) }

    val dialogState = rememberMaterialDialogState()

    // Unsaved changes ask for confirmation before leaving
    val onBackAction = {
        if (editor != null && editor.initialRecipe != editor.getRecipe()) {
            dialogState.showing = true
        } else {
            onBack()
        }
    }

    // Keyed on Unit, so the fetch starts once per entry into composition; it runs on the IO
    // dispatcher in the view model scope rather than the composition's scope.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            fetchRecipeCoroutine(viewModel, recipeID)
        }
    }

    // Re-runs whenever the saved flag changes, so a successful save closes the screen without
    // asking.
    LaunchedEffect(editor?.isSaved()) {
        if (editor?.isSaved() == true) {
            onBack()
        }
    }

    BackHandler(onBack = onBackAction)

    ScreenScaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.edit_recipe),
                onBackClick = onBackAction,
                actions = {
                    TopAppBarContent(editor)
                }
            )
        },
        scrollable = false
    ) {

        if (editor == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            RecipeEditorTabs(
                editor = editor,
                onSelectSubscription = onSelectSubscription,
                onSelectGrinder = onSelectGrinder
            )
        }
    }

    // Discard leaves the screen without saving; cancel keeps the editor open with its changes.
    MaterialDialog(dialogState, buttons = {
        this.positiveButton(
            res = R.string.dialog_discard,
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = androidx.compose.material.MaterialTheme.colors.pickDivider),
            onClick = { onBack() }
        )
        this.negativeButton(res = R.string.dialog_cancel)
    }, content = EditRecipeComposables.discardDialogSlot)
}

/*
 * Shows the recipe form in create mode, with a save action in the title bar and a dialog that
 * confirms discarding changes. The draft lives in the view model from rememberRecipeFormViewModel,
 * called with null and isCreate = true. Saving goes through editor.save(), and the screen reacts
 * to isSaved changing rather than to the click, then hands on the saved recipe's id. The tabs own
 * the form's fields and pass subscription and grinder picks out through the callbacks.
 */
package app.ui.addrecipe

import androidx.activity.compose.BackHandler
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.composables.ScreenScaffold
import app.composables.TitleBar
import app.recipe.edit.EditRecipeComposables
import app.recipe.form.RecipeEditorTabs
import app.recipe.form.rememberRecipeFormViewModel
import com.bratavia.aeromatic.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

/**
 * The recipe form for a new recipe (route add_recipe). Once saved, the new recipe's id goes to
 * onAddRecipeSelected; leaving with changes asks first.
 */
@Composable
fun AddRecipeScreen(
    onNavigateBack: () -> Unit,
    onAddRecipeSelected: (String) -> Unit,
    onManualRecipeSelected: () -> Unit,
    onGrinderSelected: () -> Unit,
) {
    val editor = rememberRecipeFormViewModel(null, isCreate = true)
    val dialogState = rememberMaterialDialogState()
    // An unchanged draft (equal by ==) leaves at once, and any edit opens the discard dialog
    // first; the system back and the title bar arrow both use this action, so they behave alike.
    val onBackAction = {
        if (editor.initialRecipe != editor.getRecipe()) dialogState.show() else onNavigateBack()
    }
    // Keyed on isSaved(), so it reruns when the saved flag flips; the inner check is needed
    // because the effect also runs on first composition, while nothing is saved yet.
    LaunchedEffect(editor.isSaved()) {
        if (editor.isSaved()) onAddRecipeSelected(editor.getRecipe().id)
    }
    BackHandler(onBack = onBackAction)
    ScreenScaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.add_recipe),
                onBackClick = onBackAction,
                actions = {
                    TextButton(
                        onClick = {
                            Firebase.analytics.logEvent("save_recipe") { param("is_new_recipe", "true") }
                            editor.save()
                        },
                        enabled = editor.saveEnabledState.value,
                        content = EditRecipeComposables.saveButtonSlot,
                    )
                },
            )
        },
        scrollable = false,
    ) {
        // onManualRecipeSelected is what the tabs receive as their subscription callback.
        RecipeEditorTabs(editor, onSelectSubscription = onManualRecipeSelected, onSelectGrinder = onGrinderSelected)
    }
    // Discard leaves without saving, and Cancel only closes the dialog and keeps the draft.
    MaterialDialog(dialogState, buttons = {
        positiveButton(res = R.string.dialog_discard, onClick = onNavigateBack)
        negativeButton(res = R.string.dialog_cancel)
    }, content = EditRecipeComposables.discardDialogSlot)
}

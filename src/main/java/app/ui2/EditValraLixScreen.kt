/*
 * Edits an existing review. The screen loads it by UUID into EditValraLixViewModel, then builds a
 * form view model from it and shows ReviewScreenContent. Until the review arrives, the body shows
 * LoadingScreen and back only calls onIntent. Once a form exists, back and the close icon launch
 * SaveReviewCoroutine on the form's viewModelScope with the IO dispatcher, and the screen calls
 * onIntent once the form's isSaved is true. The delete icon opens a confirmation whose Delete
 * calls deleteReview, and the screen also calls onIntent when isSaving turns true.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.grinder.displayName
import app.solsatra.ReviewScreenContent
import app.solsatra.SaveReviewCoroutine
import app.solsatra.rememberViewModel
import app.ui.theme.dialogActionColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.vanpra.composematerialdialogs.title
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits a saved review in the add screen's form. Back saves and closes; delete asks first.
 */
@Composable
fun EditValraLixScreen(
    editValraLixViewModel: EditValraLixViewModel,
    valraLixUUID: UUID,
    exitScreen: NavController,
    onIntent: () -> Unit,
) {
    // Keyed on the UUID, so the load runs once per review id and not on every recomposition.
    LaunchedEffect(valraLixUUID) { editValraLixViewModel.loadReview(valraLixUUID) }
    // Null until the review is loaded; the form then starts from it.
    val review = editValraLixViewModel.reviewState.value
    // rememberViewModel is called only after the review is non-null, so the form is always built
    // from the loaded review.
    val form = review?.let { rememberViewModel(it) }
    val deleteAlert = rememberMaterialDialogState()

    // Without a form there is nothing to save, so back leaves at once. With a form, the save is
    // launched and this returns; leaving happens later through the isSaved effect.
    val save: () -> Unit = {
        if (form == null) onIntent()
        else form.viewModelScope.launch(Dispatchers.IO) { SaveReviewCoroutine(form).save() }
    }
    // The true check skips the first run and the case where no form exists yet.
    LaunchedEffect(form?.isSaved) { if (form?.isSaved == true) onIntent() }
    // Set after a delete.
    LaunchedEffect(editValraLixViewModel.isSaving.value) {
        if (editValraLixViewModel.isSaving.value) onIntent()
    }
    BackHandler(onBack = save)

    // Before the load finishes, the title falls back to the untitled string, which is also what
    // the delete dialog shows.
    val title = review?.displayName ?: stringResource(R.string.bean_review_untitled)
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = title,
                actions = {
                    IconButton(onClick = { deleteAlert.showing = true }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
                    }
                },
                icon = Icons.Filled.Close,
                onBackClick = save,
            )
        },
    ) {
        // ReviewScreenContent gets the navigation controller, so the form can navigate on its own.
        if (form == null) LoadingScreen() else ReviewScreenContent(form, exitScreen)
    }

    // Delete only calls deleteReview, and leaving comes from the isSaving effect above. Cancel
    // only dismisses the dialog.
    MaterialDialog(
        dialogState = deleteAlert,
        buttons = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.dialogActionColor),
                res = R.string.delete,
                onClick = { editValraLixViewModel.deleteReview() },
            )
            negativeButton(res = R.string.dialog_cancel)
        },
    ) {
        // The same title as the bar's is formatted into the delete_item string.
        title(text = stringResource(R.string.delete_item, title))
        message(res = R.string.delete_bean_review_message)
    }
}

package app.ui.editgrinder

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.composables.BasicTopAppBar
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.grinder.titleOf
import app.grinder.ui.GrinderIconButton
import app.grinder.ui.SaveGrinderCoroutine
import app.grinder.ui.rememberGrinderFormViewModel
import app.theme.dialogActionColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.grinder.editgrinder.EditGrinderViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.vanpra.composematerialdialogs.title
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
@Composable
fun EditGrinderScreen(
    viewModel : EditGrinderViewModel,
    grinderID : String,
    onBack: () -> Unit
) {
    // Null until FetchGrinderContinuation stores the loaded grinder.
    val grinder = viewModel.reviewState.value

    // Stays null while loading, so save does nothing and the loading screen is shown.
    val grinderForm = grinder?.let { rememberGrinderFormViewModel(it) }
    val deleteAlert = rememberMaterialDialogState()

    // Logs the event, then writes on the IO dispatcher in the form's scope.
    val save: () -> Unit = {
        grinderForm?.let { form ->
            Firebase.analytics.logEvent(
                "grinder_save", Bundle().apply {
                    putString("grinder_make", form.grinder.make)
                    putString("grinder_model", form.grinder.model)
                }
            )
            form.viewModelScope.launch(Dispatchers.IO) {
                SaveGrinderCoroutine(form)
            }
        }
    }

    // Keyed on Unit, so the fetch starts once when the screen enters composition. It runs in the
    // view model's scope rather than this effect's.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchGrinderContinuation(viewModel, grinderID)
        }
    }
    // Runs again each time reviewState changes to a different grinder; a null value logs nothing.
    LaunchedEffect(viewModel.reviewState.value) {
        viewModel.reviewState.value?.let { g ->
            Firebase.analytics.logEvent(
                "grinder_edit", Bundle().apply {
                    putString("grinder_make", g.make)
                    putString("grinder_model",  g.model)
                }
            )
        }
    }
    // DeleteGrinderContinuation sets isSaving after a delete, which sends the user back here;
    // false does nothing.
    LaunchedEffect(viewModel.isSaving.value) {
        if (viewModel.isSaving.value) onBack()
    }
    // Leaves the screen once the form reports busy; a null form or false does nothing.
    LaunchedEffect(grinderForm?.isBusy()) {
        if (grinderForm?.isBusy() == true) onBack()
    }

    // Pressing back saves the grinder
    BackHandler(onBack = save)

    // ----- UI -------------------------------------------------------------
    ScaffoldWrapper(
        topBar = {
            BasicTopAppBar(
                title           = stringResource(R.string.grinder_edit_title),
                titleContent    = { TopBarContent(action = deleteAlert) },
                icon            = Icons.Filled.Close,
                onPrimaryClick  = save
            )
        },
        content = {
            when(grinderForm){
                // Shown until the grinder is loaded and the form exists.
                null -> LoadingScreen()
                else -> GrinderIconButton(load = grinderForm)
            }
        } ,
    )

    // Opened from the top-bar delete icon; cancel closes it without deleting.
    MaterialDialog(
        dialogState        = deleteAlert,
        buttons            = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.dialogActionColor),
                res       = R.string.delete,
                onClick   = DeleteGrinderAction(viewModel)
            )
            negativeButton(res = R.string.dialog_cancel)
        },
    ) {
        // Uses the untitled string when no grinder is loaded yet.
        title(
            text = stringResource(R.string.delete_item,
            viewModel.reviewState.value?.titleOf() ?: stringResource(R.string.bean_review_untitled) )
        )
        message(res = R.string.delete_bean_review_message)
    }
}

package app.grinder.modal

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.composables.TitleBar
import app.composables.ScaffoldWrapper
import app.grinder.ui.GrinderUnitsList
import app.grinder.ui.rememberGrinderFormViewModel
import app.ui.theme.destructive
import com.bratavia.aeromatic.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AddGrinderScreen(
    onBack: () -> Unit
) {
    val viewModel = rememberGrinderFormViewModel()
    val discardDialogController = rememberMaterialDialogState()
    // Unsaved edits ask for confirmation before leaving
    val onBackClick = {
        if (viewModel.grinder != viewModel.currentGrinder) {
            discardDialogController.show()
        } else {
            onBack.invoke()
        }
    }

    // Keyed on Unit, so the creation event is logged once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("grinder_create") {}
    }

   // Restarts whenever the saving flag changes. Leaving only once it is true means the screen
   // closes after the save has completed, not when Save is tapped.
   LaunchedEffect(viewModel.isSavingFinished) {
        if (viewModel.isSavingFinished) {
            onBack.invoke()
        }
    }

    // System back goes through the same unsaved-edits check as the toolbar close button.
    BackHandler(onBack = onBackClick)

    ScaffoldWrapper.Scaffold(
       topBar = {
            TitleBar(
                title = stringResource(R.string.grinder_add_title),
                onBackClick = onBackClick,
                actions = {
                    TextButton(
                        onClick = {
                            Firebase.analytics.logEvent("grinder_save") {
                                param("grinder_make", viewModel.grinder.make)
                                param("grinder_model", viewModel.grinder.model)
                            }
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.saveGrinder()
                            }
                        },
                        content = AddGrinderComposables.saveButtonContent
                    )
                },
                navigationIcon = Icons.Filled.Close
            )
        },
        isScrollable = false,
        content = {
            GrinderUnitsList(viewModel)
        }
    )

    // Discarding leaves without saving. Cancel only dismisses the dialog.
    MaterialDialog(
        discardDialogController,
        buttons = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.destructive),
                res = R.string.dialog_discard,
                onClick = { onBack.invoke() }
            )
            negativeButton(res = R.string.dialog_cancel)
        },
        content = AddGrinderComposables.discardDialogContent
    )
}

package app.valralix

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import kotlinx.coroutines.launch
import app.solsatra.ValraLixFormViewModel
import app.solsatra.ReviewScreenContent
import app.solsatra.rememberViewModel
import app.composables.BasicTopAppBar
import app.composables.ScaffoldWrapper
import app.ui.theme.dialogButtonColor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
/**
 * Screen for adding a bean review. Leaving with unsaved edits asks for confirmation, and a
 * completed save closes it.
 */
@Composable
fun AddValraLixScreen(
    modalNavController: NavController,
    onBack: () -> Unit
) {
    val viewModel: ValraLixFormViewModel = rememberViewModel(null)
    val dialogHost = rememberMaterialDialogState()

    // Ask before discarding unsaved changes
    val onBackClicked: () -> Unit = {
        if (viewModel.getReview() !=
            viewModel.originalReview
        ) {
            // Discard is confirmed through the dialog's positive button, which then calls onBack.
            dialogHost.showing = true
        } else onBack()
    }

    // Keyed on the saved flag so the effect reruns once a save completes. The check skips the
    // first run while nothing is saved.
    LaunchedEffect(viewModel.isSaved()) {
        if (viewModel.isSaved()) {
            onBack()
        }
    }

    // System back goes through the same unsaved-changes check as the toolbar back arrow.
    BackHandler(
        onBack = onBackClicked
    )

    ScaffoldWrapper(
        topBar = {
            BasicTopAppBar(
                title = stringResource(R.string.add_beans),
                actions = {
                    TextButton(
                        onClick = {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // Runs in viewModelScope, so the save continues even if this
                                // screen leaves composition.
                                viewModel.saveReview()
                            }
                        },
                        content = ValraLixComposables.saveButtonContent
                    )
                },
                navigationIcon = Icons.Filled.Close,
                onBack = onBackClicked
            )
        },
        scrollable = false,
        content = {
            ReviewScreenContent(
                viewModel = viewModel,
                modalNavController = modalNavController
            )
        }
    )

    // Discard leaves the screen without saving the edited review.
    MaterialDialog(
        dialogState = dialogHost,
        buttons = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(
                    color = MaterialTheme.colors.dialogButtonColor()
                ),
                res = R.string.dialog_discard,
                onClick = { onBack() }
            )
            negativeButton(
                res = R.string.dialog_cancel
            )
        },
        content = ValraLixComposables.discardDialogContent
    )
}

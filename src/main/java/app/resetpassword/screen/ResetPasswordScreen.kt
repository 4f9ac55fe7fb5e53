/*
 * Lets a user request a password reset e-mail. ResetPasswordScreen puts a title bar with a back
 * arrow around ResetPasswordModal, which pads and centers ResetPasswordForm. The form's e-mail
 * field and button both call sendPasswordResetEmail on the view model. The view model's state
 * drives the UI: loading swaps the button label for a spinner, resetSent locks input and opens the
 * success dialog, and a non-null errorMessage opens the error dialog. Clearing errorMessage closes
 * the error path, while onDismissRequest leaves the screen.
 */
package app.resetpassword.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.resetpassword.ResetPasswordViewModel
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.composables.WidthRestrictedScrollContainer
import app.composables.showErrorDialog
import app.composables.showSuccessDialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    onDismissRequest: () -> Unit,
) {
    // Both dialog states are remembered across recompositions. The effects below only call show on
    // them, and the dialog helpers at the end of this function render them.
    val errorDialogState = rememberMaterialDialogState()
    val successDialogState = rememberMaterialDialogState()
    val errorMessage = viewModel.errorMessage

    // Show the error dialog whenever the view model reports an error.
    LaunchedEffect(errorMessage.value) {
        // A key change to null also restarts the effect, so this check stops the dialog from
        // reopening when the message is cleared on dismiss.
        if (viewModel.errorMessage.value != null) {
            errorDialogState.show()
        }
    }
    // Show the success dialog once the reset e-mail was sent.
    LaunchedEffect(viewModel.resetSent) {
        // A change of resetSent back to false restarts the effect too, and this check keeps that
        // from showing the dialog.
        if (viewModel.resetSent) {
            successDialogState.show()
        }
    }
    // System back goes to the same dismiss callback as the title bar arrow.
    BackHandler(onBack = onDismissRequest)
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.account_reset_password),
                icon = Icons.Filled.ArrowBack,
                onBackClick = onDismissRequest,
            )
        },
        content = {
            WidthRestrictedScrollContainer {
                ResetPasswordModal(viewModel = viewModel)
            }
        },
    )

    // Dismissing sets errorMessage to null. Because that changes the effect key, the same message
    // text can later trigger the dialog again, for example "x" to null to "x".
    showErrorDialog(
        errorDialogState,
        message = errorMessage.value,
        onDismiss = { viewModel.errorMessage.value = null },
    )
    // Dismissing the success dialog closes the whole screen, not just the dialog.
    showSuccessDialog(
        successDialogState,
        message = stringResource(R.string.account_reset_password_success),
        onDismiss = onDismissRequest,
    )
}

@Composable
fun ResetPasswordModal(viewModel: ResetPasswordViewModel) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ResetPasswordForm(viewModel = viewModel)
    }
}

@Composable
fun ResetPasswordForm(viewModel: ResetPasswordViewModel) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no keys, so the e-mail is read only on first composition. A later change to
    // currentUser does not update the field. A missing e-mail becomes "".
    val emailAddress = remember {
        mutableStateOf(viewModel.currentUser.value?.email.orEmpty())
    }
    // Reads and writes go through the remembered state, so typing recomposes the field and the
    // button's enabled check.
    var currentEmail: String by emailAddress
    // The field is only editable while no signed-in e-mail is known and nothing is in flight.
    val unknownEmail = !viewModel.loading && !viewModel.resetSent && viewModel.currentUser.value?.email == null

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A signed-in user with an e-mail sees it prefilled but disabled. The button still works
        // because it checks currentEmail, not unknownEmail.
        TextField(
            value = currentEmail,
            onValueChange = { currentEmail = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = unknownEmail,
            readOnly = false,
            label = ResetPasswordSingletons.createEmailLambda,
            leadingIcon = ResetPasswordSingletons.resetPasswordLambda,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (!viewModel.loading && !viewModel.resetSent) {
                        // Done can fire whatever the button's state is, so this repeats the
                        // button's loading, resetSent and empty checks before sending.
                        if (currentEmail.isNotEmpty()) {
                            viewModel.sendPasswordResetEmail(currentEmail)
                        }
                    }
                },
            ),
            singleLine = true,
            maxLines = 1,
        )
        // onClick itself checks nothing and relies on enabled to block empty input, repeat sends
        // and sends while a request is loading.
        Button(
            onClick = {
                keyboardController?.hide()
                viewModel.sendPasswordResetEmail(currentEmail)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !viewModel.loading && !viewModel.resetSent && currentEmail.isNotEmpty(),
            colors = ButtonDefaults.buttonColors(MaterialTheme.colors.primary, MaterialTheme.colors.onPrimary),
            contentPadding = PaddingValues(12.dp),
        ) {
            // The Box keeps the spinner and the label centered in the same slot as they swap.
            Box(contentAlignment = Alignment.Center) {
                if (viewModel.loading) {
                    // The indicator is kept small and white so it fits inside the button while
                    // loading.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                    )
                } else {
                    Text(stringResource(R.string.account_reset_password))
                }
            }
        }
    }
}

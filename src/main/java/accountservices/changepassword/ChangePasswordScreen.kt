/*
 * Builds a Compose screen for changing the account password. ChangePasswordScreen supplies the
 * scaffold, title bar, back handling and two dialogs, and places ChangePasswordContainer, which
 * pads and hosts ChangePasswordForm. The form keeps the two typed passwords and sends them to
 * viewModel.updatePassword from either the keyboard's Done action or the button. The view model's
 * loading, errorMessage and isPasswordChanged() state is read by both form and screen. Two
 * LaunchedEffect blocks turn changes in that state into the error or success dialog.
 */
package accountservices.changepassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.composables.WidthRestrictedScrollContainer
import app.composables.showErrorDialog
import app.composables.showSuccessDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.changepassword.ChangePasswordViewModel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
/**
 * The opt-in covers LocalSoftwareKeyboardController, which this form uses to hide the keyboard
 * before submitting.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChangePasswordForm(viewModel: ChangePasswordViewModel, navController: NavController) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Attached to the new-password field below, so the first field's Next action can move focus
    // there.
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps the typed text across configuration changes such as rotation, where
    // plain remember would reset both fields to empty.
    val currentPassword = rememberSaveable { mutableStateOf("") }
    val newPassword = rememberSaveable { mutableStateOf("") }

    // Shared by the first field and the button; the second field builds its own chain because
    // focusRequester must be applied to it.
    val fmod = Modifier.fillMaxWidth()

    // UI
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Next jumps straight to the new-password field instead of leaving focus to the default
        // search.
        TextField(
            value = currentPassword.value,
            onValueChange = { currentPassword.value = it },
            modifier = fmod,
            label = { Text(stringResource(R.string.account_password_current)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1,
            keyboardActions = KeyboardActions(
                onNext = {
                    focusRequester.requestFocus()
                }
            )
        )

        // Done repeats the button's enabled test before submitting, so the keyboard cannot bypass
        // the disabled state. For example, while loading, after a successful change, or with
        // either field empty, Done only hides the keyboard.
        TextField(
            value = newPassword.value,
            onValueChange = { newPassword.value = it },
            modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
            label = { Text(stringResource(R.string.account_password_new)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            maxLines = 1,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (!viewModel.loading.value && !viewModel.isPasswordChanged() &&
                        currentPassword.value.isNotEmpty() &&
                        newPassword.value.isNotEmpty()
                    ) {
                        // Both values go as typed; no trimming or comparison between them happens
                        // here.
                        viewModel.updatePassword(currentPassword.value, newPassword.value)
                    }
                }
            )
        )

        // Enabled only when not loading, not already changed, and both fields are non-empty. A
        // current "abc" with an empty new password stays disabled, and after success
        // isPasswordChanged() keeps it disabled so the change cannot be resubmitted.
        Button(
            onClick = {
                keyboardController?.hide()
                viewModel.updatePassword(currentPassword.value, newPassword.value)
            },
            modifier = fmod,
            enabled = !viewModel.loading.value && !viewModel.isPasswordChanged() &&
                    currentPassword.value.isNotEmpty() && newPassword.value.isNotEmpty(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary
            ),
            contentPadding = PaddingValues(12.dp)
        ) {
            // The Box centers whichever child is shown, swapping the label for a 20 dp spinner
            // while loading.
            Box(contentAlignment = Alignment.Center) {
                if (viewModel.loading.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
                } else {
                    Text(stringResource(R.string.account_change_password))
                }
            }
        }

        // The route string must match a destination registered in the NavController's graph, or
        // navigate throws.
        TextButton(
            onClick = { navController.navigate("account/reset_password") },
            modifier = Modifier.heightIn(min = 32.dp),
            content = {
                Text(
                    text = stringResource(R.string.account_forgot_password),
                    fontSize = 14.sp
                )
            }
        )
    }
}

@Composable
fun ChangePasswordScreen(viewModel: ChangePasswordViewModel,
                         navController: NavController,
                         onDismissRequest: () -> Unit
) {

    // Each dialog has its own state, so error and success can be opened and closed independently.
    val errorDialogVisible = rememberMaterialDialogState()
    val successDialogVisible = rememberMaterialDialogState()

    // Show error dialog when errorMessage changes
    LaunchedEffect(viewModel.errorMessage.value) {
        // The effect restarts whenever errorMessage changes. Because dismissing resets it to null,
        // a later identical message changes the key again and reopens the dialog.
        if (viewModel.errorMessage.value != null) {
            errorDialogVisible.show()
        }
    }
    
    // Keyed on the Boolean result, so it restarts only when the result flips; the dialog opens on
    // the flip to true.
    LaunchedEffect(viewModel.isPasswordChanged()) {
        if (viewModel.isPasswordChanged()) {
            successDialogVisible.show()
        }
    }

    // System back closes the screen the same way as the title bar arrow.
    BackHandler(onBack = onDismissRequest)

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.account_change_password),
                icon = Icons.Filled.ArrowBack,
                onBackClick = onDismissRequest
            )
        },
        content = {
            WidthRestrictedScrollContainer {
                ChangePasswordContainer(viewModel, navController)
            }
        }
    )

    // Clearing errorMessage on dismiss restarts the error effect with null, which does not reopen
    // the dialog.
    showErrorDialog(
        dialogState = errorDialogVisible,
        message = viewModel.errorMessage.value,
        onDismiss = {
            viewModel.errorMessage.value = null
        }
    )


    // Dismissing the success dialog closes the whole screen through onDismissRequest.
    showSuccessDialog(
        dialogState = successDialogVisible,
        message = stringResource(R.string.account_change_password_success),
        onDismiss = onDismissRequest
    )
}

/**
 * Wraps the form in 16 dp horizontal and 20 dp vertical padding, centered horizontally.
 */
@Composable
fun ChangePasswordContainer(viewModel: ChangePasswordViewModel, navController: NavController) {

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier =
            Modifier
                .padding(16.dp,20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        ChangePasswordForm(viewModel, navController)
    }

}

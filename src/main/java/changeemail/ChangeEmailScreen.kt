/*
 * Lets a signed-in user change their account email, with their password to confirm it. The email
 * field writes straight into ChangeEmailViewModel.email, while the password stays in local state
 * and reaches the view model only as the argument to submitEmailChange. Effects react to the view
 * model: a non-null errorMessage opens the error dialog, and isEmailChanged pops this screen off
 * the back stack. While loading is true, both fields and the button are disabled and the button
 * shows a spinner in place of its label. Dismissing the error dialog sets errorMessage back to
 * null, so a later error, even with the same text, changes the key and opens the dialog again.
 */
package changeemail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.account.ui.accountActionSlot
import app.account.ui.accountPromptSlot
import app.account.ui.emailLabelSlot
import app.account.ui.forgotPasswordSlot
import app.account.ui.passwordVerifySlot
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.composables.WidthRestrictedScrollContainer
import app.composables.showErrorDialog
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeemail.ChangeEmailViewModel
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

/**
 * The new address is written into the view model's email; the password confirms the change.
 */
@Composable
fun ChangeEmailScreen(viewModel: ChangeEmailViewModel, navController: NavHostController, onDismissRequest: () -> Unit) {
    // One dialog state serves every error; the error effect opens it and showErrorDialog at the
    // end renders and dismisses it.
    val dialogState = rememberMaterialDialogState()
    val keyboard = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the typed password across configuration changes. It starts empty,
    // which keeps the submit button disabled.
    var password by rememberSaveable { mutableStateOf("") }

    // Keyed on the message value, so each new message reruns this. When the dismiss sets it to
    // null, the effect reruns but shows nothing.
    LaunchedEffect(viewModel.errorMessage.value) {
        if (viewModel.errorMessage.value != null) {
            dialogState.show()
        }
    }

    // Back on the account page once the address has changed.
    LaunchedEffect(viewModel.isEmailChanged) {
        // The check is needed because the effect also runs on first composition, while the flag is
        // still false.
        if (viewModel.isEmailChanged) {
            navController.popBackStack()
        }
    }

    // System back calls onDismissRequest, the same action as the title bar arrow, not
    // navController.
    BackHandler(onBack = onDismissRequest)

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(title = stringResource(R.string.account_change_email), icon = Icons.Filled.ArrowBack, onBackClick = onDismissRequest)
        }
    ) {
        WidthRestrictedScrollContainer {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both fields are disabled while loading, so neither the address nor the password
                // can change during a request.
                OutlinedTextField(
                    value = viewModel.email.value,
                    onValueChange = { viewModel.email.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !viewModel.loading.value,
                    label = emailLabelSlot,
                    leadingIcon = accountPromptSlot,
                    keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
                    singleLine = true
                )
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !viewModel.loading.value,
                    label = passwordVerifySlot,
                    leadingIcon = accountActionSlot,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password),
                    singleLine = true
                )
                // The keyboard is hidden before the request starts. The button needs only a
                // non-empty password; the email is not checked here.
                Button(
                    onClick = {
                        keyboard?.hide()
                        viewModel.submitEmailChange(password)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !viewModel.loading.value && password.isNotEmpty(),
                    contentPadding = PaddingValues(12.dp)
                ) {
                    // While loading, a 20 dp white spinner takes the label's place in the same
                    // button.
                    Box(contentAlignment = Alignment.Center) {
                        if (viewModel.loading.value) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
                        } else {
                            Text(stringResource(R.string.account_change_email))
                        }
                    }
                }
                // Pushes the literal route account/reset_password onto the back stack rather than
                // dismissing, so this screen stays beneath the reset flow.
                TextButton(onClick = { navController.navigate("account/reset_password") }, modifier = Modifier.heightIn(min = 32.dp), content = forgotPasswordSlot)
            }
        }
    }

    // This runs on every composition with the current message, and its dismiss clears errorMessage
    // in the view model.
    showErrorDialog(dialogState, message = viewModel.errorMessage.value, onDismiss = { viewModel.errorMessage.value = null })
}

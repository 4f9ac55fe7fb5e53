/*
 * Runs the e-mail sign-up form. Email and password live in rememberSaveable state, so typed text
 * survives configuration changes. The button and the keyboard's Done action both hide the keyboard
 * and pass the current fields to viewModel.signUp. Failures come back as the view model's
 * errorMessage: an effect opens a dialog when it becomes non-null, and dismissing the dialog
 * resets it to null. While loading is true, the button is disabled and shows a spinner.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.composables.uppercase
import app.composables.showErrorDialog
import app.login.SignInWithGoogleButton
import app.ui.account.AccountComposables
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signup.AccountSignUpViewModel
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

/**
 * The e-mail sign-up form, Google sign-up when Play services are there, and a link back to sign-in.
 */
@Composable
fun AccountSignUpScreen(viewModel: AccountSignUpViewModel, onSignInAction: () -> Unit) {
    // Remembered across recompositions; the effect below shows it, and showErrorDialog at the end
    // draws it.
    val dialogState = rememberMaterialDialogState()
    val keyboard = LocalSoftwareKeyboardController.current
    // Saved in instance state, so the fields keep their text across rotation.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    // Keyed on the message, so the effect reruns on every change; the null check skips the run
    // caused by clearing it. The same message can show twice in a row only because dismissing sets
    // it to null in between.
    LaunchedEffect(viewModel.errorMessage.value) {
        if (viewModel.errorMessage.value != null) {
            dialogState.show()
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ImeAction.Next sends focus on to the password field.
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth(),
            label = AccountComposables.createEmailLabelLambda,
            leadingIcon = AccountComposables.logoLambda,
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            singleLine = true
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            label = AccountComposables.createPasswordLabelLambda,
            leadingIcon = AccountComposables.iconLambda,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboard?.hide()
                viewModel.signUp(email, password)
            }),
            singleLine = true
        )
        // enabled is tied to loading, so the button takes no further taps while a sign-up request
        // runs.
        Button(
            onClick = {
                keyboard?.hide()
                viewModel.signUp(email, password)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !viewModel.loading,
            contentPadding = PaddingValues(12.dp)
        ) {
            // The Box keeps whichever child is shown centred; the spinner is sized to 20 dp to sit
            // inside the button's 12 dp padding.
            Box(contentAlignment = Alignment.Center) {
                if (viewModel.loading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
                } else {
                    Text(stringResource(R.string.account_sign_up))
                }
            }
        }

        // Google sign-up is offered only when Play services are available; hiltViewModel gives the
        // button its own view model.
        if (viewModel.playServicesAvailable) {
            uppercase(stringResource(R.string.account_create_or))
            SignInWithGoogleButton(hiltViewModel<SignInWithGoogleViewModel>(), stringResource(R.string.account_sign_in_with_google))
        }

        // onSignInAction comes from the caller, which switches the modal to the sign-in form.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onSignInAction, modifier = Modifier.heightIn(min = 32.dp)) {
                Text(stringResource(R.string.account_sign_in), fontSize = 14.sp)
            }
        }
    }

    // Placed after the column so the dialog is not part of its layout; clearing the message on
    // dismiss re-arms the effect above for the next error.
    showErrorDialog(dialogState, message = viewModel.errorMessage.value, onDismiss = { viewModel.errorMessage.value = null })
}

/*
 * Builds the account sign-in screen: a top-level screen lays out an email and password form, an
 * optional Google sign-in button and a prompt that depends on the view model's premium state. The
 * credentials live only in the form's own saveable state and reach the view model through signIn,
 * sent either by the password field's Done key or by the button. The view model's errorState
 * drives a material dialog: a non-null value opens it, and dismissing the dialog writes null back.
 * Password reset and subscription are reached through the passed NavController, while sign-up is
 * handed to a caller callback.
 */
package app.ui.account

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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.composables.uppercase
import app.composables.showErrorDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.login.SignInWithGoogleButton
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.signin.AccountSignInViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * The view model and callbacks come from the caller; only the Google sign-in view model is
 * obtained here, through Hilt.
 */
@Composable
fun AccountSignInScreen(viewModel: AccountSignInViewModel, navController: NavController, onSelectSignUp: () -> Unit) {
    // The dialog state is remembered across recompositions, so a dialog opened by the effect below
    // stays open until it is dismissed.
    val dialogState = rememberMaterialDialogState()

    // log the sign-in page view
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the event is logged once when the screen enters composition, not on
        // every recomposition.
        Firebase.analytics.logEvent("account_sign_in_page") {}
    }

    // Collecting errorState recomposes the screen on each new value, which restarts the effect
    // below and also feeds the dialog its text.
    val errorMessage by viewModel.errorState.collectAsState()
    // show the error dialog whenever an error message is set
    LaunchedEffect(errorMessage) {
        // The effect also restarts when the value returns to null after dismissal, and this check
        // keeps that restart from reopening the dialog. Because dismissal clears the value, the
        // same message raised twice still counts as a change of key and shows again: message, then
        // null, then message.
        if (viewModel.errorState.value != null) {
            dialogState.show()
        }
    }

    Column(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {

        AccountSignInForm(viewModel = viewModel, navController = navController)

        // offer Google sign-in when it is available
        if (viewModel.playServicesAvailable.collectAsState().value) {
            uppercase(stringResource(R.string.account_create_or))

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // hiltViewModel scopes this view model to the current navigation destination, so
                // recompositions reuse the same instance.
                SignInWithGoogleButton(hiltViewModel<SignInWithGoogleViewModel>(), stringResource(R.string.account_sign_in_with_google))
            }
        }

        AccountSignInBody(
            viewModel = viewModel,
            onSelectSignUp = onSelectSignUp,
            onSelectUpgrade = { navController.navigate("account/subscription/${SubscriptionReason.ACCOUNT}") }
        )
    }

    // Called on every composition, but dialogState decides whether anything is shown; onDismiss
    // clears the error so that the next message counts as new.
    showErrorDialog(dialogState, message = errorMessage, onDismiss = { viewModel.errorState.value = null })
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AccountSignInForm(viewModel: AccountSignInViewModel, navController: NavController) {
    // Despite its name, this is the software keyboard controller. It may be null, which is why the
    // calls that hide the keyboard before sign-in use safe calls.
    val focusManager = LocalSoftwareKeyboardController.current
    // Attached to the password field below, so the email field's Next action can move focus there.
    val passwordFocusRequester = remember { FocusRequester() }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.account_email)) },
            leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            // move on to the password field
            keyboardActions = KeyboardActions(onNext = { passwordFocusRequester.requestFocus() }),
            singleLine = true,
            maxLines = 1
        )
        // Pressing Done submits in the same way as the button: it hides the keyboard, then calls
        // signIn with the current text.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier
                .focusRequester(passwordFocusRequester)
                .fillMaxWidth(),
            label = { Text(stringResource(R.string.account_password)) },
            leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager?.hide()
                viewModel.signIn(email, password)
            }),
            singleLine = true,
            maxLines = 1
        )
        // No checks are made here; the raw field values, empty ones included, go straight to
        // signIn.
        Button(onClick = {
            focusManager?.hide()
            viewModel.signIn(email, password)
        },
            modifier = Modifier.fillMaxWidth(),
            enabled = !viewModel.loadingState.value,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary, contentColor = MaterialTheme.colors.onPrimary),
            contentPadding = PaddingValues(12.dp)) {
            // The Box centres whichever of spinner or label is current in the same slot.
            Box(contentAlignment = Alignment.Center) {
                if (viewModel.loadingState.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
                } else {
                    Text(stringResource(R.string.account_sign_in))
                }
            }
        }

        // reset password button
        TextButton(onClick = { navController.navigate("account/reset_password") }, modifier = Modifier.heightIn(min = 32.dp)) {
            Text(stringResource(R.string.account_sign_in_reset_password))
        }
    }
}

@Composable
fun AccountSignInBody(
    viewModel: AccountSignInViewModel,
    onSelectSignUp: () -> Unit,
    onSelectUpgrade: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // When the value is true, only the plain sign-up link is shown. When it is false, the
        // upgrade prompt is shown, and its button runs onSelectUpgrade, which the screen routes to
        // the subscription screen.
        if (viewModel.premiumState.collectAsState().value) {
            NeedAccountPrompt(onSelectSignUp = onSelectSignUp)
        } else {
            UpgradeRequiredPrompt(onSelectUpgrade = onSelectUpgrade)
        }
    }
}

@Composable
fun NeedAccountPrompt(onSelectSignUp: () -> Unit) {
    // Places the text and the link on one row; the click simply forwards to the caller's
    // onSelectSignUp.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.account_sign_in_need_account), fontSize = 14.sp)
        TextButton(onClick = { onSelectSignUp() }, modifier = Modifier.heightIn(min = 32.dp)) {
            Text(stringResource(R.string.account_sign_up))
        }
    }
}

@Composable
fun UpgradeRequiredPrompt(onSelectUpgrade: () -> Unit) {
    // Stacks the same need-account line above an upgrade notice; despite its sign-up label, the
    // button calls onSelectUpgrade.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.account_sign_in_need_account), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Text(stringResource(R.string.account_sign_up_upgrade_required), fontSize = 14.sp, textAlign = TextAlign.Center)
        TextButton(onClick = { onSelectUpgrade() }, modifier = Modifier.heightIn(min = 32.dp)) {
            Text(stringResource(R.string.account_sign_up))
        }
    }
}

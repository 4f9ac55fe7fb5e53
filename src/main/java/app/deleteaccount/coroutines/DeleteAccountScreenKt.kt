/*
 * Builds the Compose UI for deleting an account and picks one of two flows from the view model's
 * hasPasswordProvider flag: a password form or a one-tap sign-in. DeleteAccountScreen wraps
 * everything in a scaffold whose content is DeleteAccountWarning, which shows warning text and
 * then DeleteAccountContent, which chooses PasswordContent or GoogleContent. The password form
 * calls deleteWithPassword directly. The sign-in flow stores the returned email in warning and
 * opens a confirmation dialog whose delete button runs DeleteAccountClickLambda. Shared view-model
 * state drives the rest: errorMessage opens an error dialog, confirmed opens a success dialog, and
 * inProgress disables buttons and shows a spinner.
 */
package app.deleteaccount.coroutines

import android.content.Context
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.composables.ScaffoldWrapper
import app.composables.WidthRestrictedScrollContainer
import app.composables.showErrorDialog
import app.composables.TitleBar
import app.login.OneTapLoginLauncher
import app.ui.theme.buttonBackground
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

@Composable
fun GoogleContent(viewModel: DeleteAccountViewModel) {

    val context = LocalContext.current
    val dialogState = rememberMaterialDialogState()

    // parseSignInResult turns the activity result into an email, which goes into viewModel.warning
    // before the confirmation dialog is shown. Any exception is logged and handed to
    // setErrorMessage, and DeleteAccountScreen opens its error dialog whenever errorMessage is
    // non-null.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
        try {
            val email = OneTapLoginLauncher.parseSignInResult(context, activityResult)
            viewModel.warning.value = email
            dialogState.show()
        } catch (ex: Exception) {
            Log.d("DeleteAccountViewModel", "One-shot sign-in activity failed: ${ex.localizedMessage}")
            viewModel.setErrorMessage(ex.localizedMessage)
        }
    }

    // The key is the value itself, so assigning an equal value again does not restart the effect;
    // the sign-in result above shows the dialog itself each time.
    LaunchedEffect(viewModel.warning.value) {
        // Null means no sign-in result has arrived yet, so on first composition this effect does
        // nothing.
        if (viewModel.warning.value != null) {
            dialogState.show()
        }
    }

    // Disabled while inProgress, so a second one-tap request cannot start while one is running.
    // The launcher is passed to oneTap so that the sign-in result comes back through the callback
    // registered above.
    Button(
        modifier = Modifier
            .fillMaxWidth(),
        enabled = !viewModel.inProgress,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBackground,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(12.dp),
        onClick = {
            viewModel.oneTap(context, launcher)
        }) {
        Box(contentAlignment = Alignment.Center) {
            // The label stays in place while loading so the button keeps its size
            Text(
                text = stringResource(id = R.string.account_delete),
                modifier = Modifier.alpha(if (viewModel.inProgress) 0f else 1f)
            )
            if(viewModel.inProgress){
                CircularProgressIndicator(
                    Modifier
                        .size(20.dp),
                    color = Color.White)
            }
        }
    }

    // Only the sign-in path opens this confirmation dialog. The delete button runs
    // DeleteAccountClickLambda(viewModel), and cancel just closes the dialog.
    MaterialDialog(dialogState = dialogState,
        buttons = {
            positiveButton(
                textStyle = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.buttonBackground),
                res = R.string.delete,
                onClick = DeleteAccountClickLambda(viewModel))
            negativeButton(res = R.string.dialog_cancel)
        },
        content = AccountDialogComposables.deleteConfirmDialog)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordContent(viewModel: DeleteAccountViewModel, navController: NavHostController){

    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The typed password lives only in this composable's remembered state, not in the view model,
    // so it is lost if this content leaves composition.
    var password by remember { mutableStateOf("") }
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = password,
        label = { Text(text = stringResource(id = R.string.password)) },
        placeholder = null,
        leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
        onValueChange = { password = it },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors()
    )

    // Enabled only when nothing is in progress, deletion is not yet confirmed, and either a
    // password is typed or there is no password provider. This form is shown only when
    // hasPasswordProvider is true, so in practice a non-empty password is required. For example,
    // with inProgress false, confirmed false and password "", the button is disabled.
    Button(
        modifier = Modifier.fillMaxWidth(),
        enabled = !viewModel.inProgress && (password.isNotEmpty() || !viewModel.hasPasswordProvider) && !viewModel.confirmed,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBackground,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(12.dp),
        onClick = {
            softwareKeyboardController?.hide()
            viewModel.deleteWithPassword(password)
        }) {
        // Unlike the sign-in button, this one swaps the label for the spinner instead of hiding
        // it, so its content size can change while loading.
        Box(contentAlignment = Alignment.Center) {
            if(viewModel.inProgress){
                CircularProgressIndicator(
                    Modifier
                        .size(20.dp),
                    color = Color.White)
            } else {
                Text(text = stringResource(id = R.string.account_delete))
            }
        }
    }

    // Leaves the deletion flow for the "account/reset_password" route. The password typed here is
    // not carried over.
    TextButton(modifier = Modifier.heightIn(min = 32.dp),
        onClick = {
            navController.navigate("account/reset_password")
        }) {
        Text(
            text = stringResource(id = R.string.forgot_password)
        )
    }
}

@Composable
fun DeleteAccountContent(
    viewModel: DeleteAccountViewModel,
    navController: NavHostController
){
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Both the content branch and the extra sign-in text in DeleteAccountWarning depend on
        // this one flag.
        if(viewModel.hasPasswordProvider){
            PasswordContent(viewModel = viewModel,navController)
        } else {
            GoogleContent(viewModel)
        }
    }
}

@Composable
fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    navController: NavHostController,
    onDismissRequest: () -> Unit
){

    // The value is read by delegation from view-model state, so a new message recomposes this
    // screen and restarts the effect keyed on it.
    val errorMessage by viewModel.errorMessage
    val errorDialog = rememberMaterialDialogState()
    val doneDialog = rememberMaterialDialogState()

    // Keyed on the message itself. The error dialog's onDismiss resets the message to null, so the
    // same text arriving again later still counts as a change and reopens the dialog.
    LaunchedEffect(errorMessage) {
        if(errorMessage != null){
            errorDialog.show()
        }
    }

    // Restarts only when confirmed changes. Once it is true the success dialog opens, and the
    // password button stays disabled.
    LaunchedEffect(viewModel.confirmed) {
        if(viewModel.confirmed){
            doneDialog.show()
        }
    }

    // The system back gesture takes the same exit as the title bar's back arrow.
    BackHandler(onBack = onDismissRequest)

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(id = R.string.account_delete),
                icon = Icons.Filled.ArrowBack,
                onBackClick = onDismissRequest
            )
        },
        content = {
            WidthRestrictedScrollContainer {
                DeleteAccountWarning(model = viewModel, navController = navController)
            }
        }
    )

    // Clearing the message on dismiss is what lets a later error, even one with identical text,
    // fire the effect above again.
    showErrorDialog(errorDialog,
        message = errorMessage,
        onDismiss = {
            viewModel.setErrorMessage(null)
        })

    // After deletion the user is returned to the account screen
    val onDone = { navController.popBackStack("account", false) }
    // The OK button and an outside close both call onDone, so every way out of the success dialog
    // pops the back stack to the "account" entry. Because inclusive is false, that entry itself
    // stays.
    MaterialDialog(
        dialogState = doneDialog,
        onCloseRequest = {
            it.hide()
            onDone()
        },
        buttons = {
            positiveButton(
                res = R.string.dialog_ok,
                onClick = {
                    onDone()
                })
        },
        content = AccountDialogComposables.deleteSuccessDialog)
}

@Composable
fun DeleteAccountWarning(
    model: DeleteAccountViewModel, navController: NavHostController
){

    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.account_delete_warning),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        // This extra explanation appears only for accounts without a password provider, above the
        // one-tap button.
        if(!model.hasPasswordProvider){
            Text(
                text = stringResource(id = R.string.account_delete_sign_in),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
        DeleteAccountContent(
            viewModel = model,
            navController = navController)

    }
}

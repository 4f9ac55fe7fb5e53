/*
 * Composable screen for editing and submitting an account username through
 * ChangeUsernameViewModel. ChangeUsernameScreen builds the scaffold, and ChangeUsernameSection
 * pads ChangeUsernameContent, which holds the text field and submit button. All three read the
 * same view model state: usernameState holds the text, errorState drives an error dialog, and
 * isLoading() and isSuccess() lock the inputs. Once isSuccess() turns true, the screen pops itself
 * off the navigation back stack.
 */
package app.changeusername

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.composables.WidthRestrictedScrollContainer
import app.composables.showErrorDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.changeusername.ChangeUsernameViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ChangeUsernameContent(viewModel: ChangeUsernameViewModel) {
    // May be null when no software keyboard controller is available, hence the safe calls before
    // submitting.
    val keyboard = LocalSoftwareKeyboardController.current

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val username = viewModel.usernameState.value
        // Input is locked while a request runs and stays locked after success, so the username
        // cannot change behind an accepted submit.
        val fieldEnabled = !viewModel.isLoading() && !viewModel.isSuccess()

        // For example, typing "ab c-1" stores "abc1", and a 40-character paste keeps only its
        // first 32 allowed characters.
        TextField(
            value = username,
            // Keep only letters, digits and underscores, at most 32 of them
            onValueChange = {
                viewModel.usernameState.value = it.filter { ch -> ch.isLetterOrDigit() || ch == '_' }
                    .take(32)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = fieldEnabled,
            label = { Text(stringResource(R.string.account_username)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboard?.hide()
                    if (!viewModel.isLoading() && !viewModel.isSuccess()) viewModel.submit()
                }
            ),
            singleLine = true,
            maxLines = 1,
        )

        // Same condition as fieldEnabled, so the button and the field always lock and unlock
        // together.
        val buttonEnabled: Boolean = !viewModel.isLoading() && !viewModel.isSuccess()

        Button(
            onClick = {
                keyboard?.hide()
                viewModel.submit()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = buttonEnabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary
            ),
            contentPadding = PaddingValues(12.dp),
        ) {
            // The Box keeps the 20dp spinner centred where the label was, so the button stays in
            // place while loading.
            Box(contentAlignment = Alignment.Center) {
                if (viewModel.isLoading()) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White
                    )
                } else {
                    Text(stringResource(R.string.account_change_username))
                }
            }
        }
    }
}

@Composable
fun ChangeUsernameScreen(
    viewModel: ChangeUsernameViewModel,
    navController: NavHostController,
    onDismissRequest: () -> Unit
) {
    // Remembered so the dialog's visibility survives recomposition while errorState changes.
    val errorDialogState = rememberMaterialDialogState()

    // Keyed on the message itself, so a new message restarts the effect. Because onDismiss resets
    // the message to null, the same text arriving again still counts as a change and reopens the
    // dialog.
    LaunchedEffect(viewModel.errorState.value) {
        // Show the popup only when an error message is present
        if (viewModel.errorState.value != null) {
            errorDialogState.show()
        }
    }

    // Keyed on the success flag, so the pop runs once when it flips to true, not on every
    // recomposition.
    LaunchedEffect(viewModel.isSuccess()) {
        if (viewModel.isSuccess()) {
            navController.popBackStack()
        }
    }

    // System back goes to the caller's dismiss callback, the same path as the title bar's close
    // icon, rather than popping the back stack here.
    BackHandler(onBack = onDismissRequest)

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.account_username),
                icon = Icons.Filled.Close,
                onBackClick = onDismissRequest,
            )
        },
        content = {
            WidthRestrictedScrollContainer {
                ChangeUsernameSection(viewModel)
            }
        }
    )

    // Called on every recomposition with the current message. Clearing errorState on dismiss
    // resets the key of the effect above.
    showErrorDialog(
        dialogState = errorDialogState,
        message = viewModel.errorState.value,
        onDismiss = { viewModel.errorState.value = null }
    )

}

/**
 * Supplies the outer padding and spacing around the username form inside the scroll container.
 */
@Composable
private fun ChangeUsernameSection(viewModel: ChangeUsernameViewModel) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ChangeUsernameContent(viewModel)
    }
}

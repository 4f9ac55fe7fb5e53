/*
 * Renders a full-width Google sign-in button and runs a one-tap sign-in flow through the given
 * view model. A click turns on loading and asks OneTapLoginLauncher to start the flow with the
 * Activity result launcher. The launcher's callback gets an ID token from the result, signs in
 * through the view model's auth service and writes an account record for a new user. Sign-in and
 * launch failures are stored in errorState, which a LaunchedEffect watches to open the error
 * dialog; dismissing the dialog clears it again.
 */
package app.login

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.composables.showErrorDialog
import app.ui.theme.buttonBackground
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AccountUser
import com.bratavia.aeromatic.ui.screens.modal.account.loggedout.google.SignInWithGoogleViewModel
import kotlinx.coroutines.launch

@Composable
fun SignInWithGoogleButton(viewModel: SignInWithGoogleViewModel, text: String) {
    val context = LocalContext.current

    val dialogState =  rememberMaterialDialogState()
    // Delegated collection, so the button recomposes each time loading flips; it drives the
    // enabled flag, the row's alpha and the spinner.
    val loadingState by viewModel.loadingState.collectAsState()

    // Registered during composition so the launcher survives recomposition; its callback runs when
    // the one-tap activity returns.
    val oneTapLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        try {
            // A null token ends the callback without touching loading or errorState. If parsing
            // throws, the outer catch reports the error instead.
            OneTapLoginLauncher.parseSignInResult(context, result)?.let { idToken ->
                viewModel.viewModelScope.launch {
                    // Loading is set again here because the click handler has already cleared it
                    // once the flow was started.
                    viewModel.setLoading(true)
                    try {
                        val authResult = viewModel.authService.signInWithGoogle(idToken)
                        if (authResult.isNewUser) {
                            // A failed user insert is only logged, so the sign-in itself still
                            // counts as having succeeded.
                            try {
                                viewModel.accountService.updateUser(
                                    AccountUser(null)
                                )
                            } catch (e: Exception) {
                                Log.d("SignInWithGoogleViewModel", "Inserting Aeromatic user failed: $e")
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("SignInWithGoogleViewModel", "Login with Google failed: $e")
                        // Setting a message changes the key of the effect below, which opens the
                        // dialog.
                        viewModel.errorState.value = e.localizedMessage
                    } finally {
                        // Runs on success and failure alike, so the button is always enabled
                        // again.
                        viewModel.setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("SignInWithGoogleViewModel", "One-shot sign-in activity failed: ${e.localizedMessage}")
            viewModel.errorState.value = e.localizedMessage
        }
    }

    // Keyed on the collected value, so the effect restarts whenever errorState changes. Null, for
    // example after a dismiss, shows nothing.
    LaunchedEffect(viewModel.errorState.collectAsState().value) {
        if (viewModel.errorState.value != null) {
            dialogState.show()
        }
    }

    Button(
        onClick = {
            viewModel.setLoading(true)
            viewModel.viewModelScope.launch {
                try {
                    // Only starts the flow; the sign-in outcome arrives later through the launcher
                    // callback above.
                    OneTapLoginLauncher.launch(
                        context,
                        oneTapLauncher,
                        viewModel.isPremium
                    )
                } catch (e: Exception) {
                    viewModel.errorState.value = e.localizedMessage
                } finally {
                    // Clears loading once launch returns or throws, before any sign-in result
                    // exists.
                    viewModel.setLoading(false)
                }
            }
        },
        enabled = !loadingState,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBackground,
            contentColor = MaterialTheme.colors.onBackground
        ),
        contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The row stays laid out while loading so the button keeps its size under the spinner.
            Row(
                modifier = Modifier.alpha(if (loadingState) 0f else 1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A white padded square behind the logo, so the logo keeps its own background on
                // any button color.
                Box(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .padding(7.dp)
                ) {
                    // No content description, since the text next to it already labels the button.
                    Image(
                        painter = painterResource(id = R.drawable.ic_google_logo),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                Text(
                    text = text
                )
            }
            if (loadingState) {
                // Same 20dp size as the logo, drawn centered over the faded row.
                CircularProgressIndicator(Modifier.size(20.dp), color = Color.White)
            }
        }
    }

    // Composed every time; dialogState decides whether it is visible. Dismissing resets errorState
    // to null so the next error can open it again.
    showErrorDialog(
        dialogState = dialogState,
        message = viewModel.errorState.value,
        onDismiss = { viewModel.errorState.value = null }
    )
}

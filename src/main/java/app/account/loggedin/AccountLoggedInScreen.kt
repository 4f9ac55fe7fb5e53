/*
 * Renders the signed-in account page from values held by the view model. userState supplies the
 * username and e-mail, isPremium picks the purchases label and whether an upgrade link shows, and
 * hasPassword decides whether the e-mail change link appears. While accountSetupRequired is true,
 * only a spinner is drawn. Each link navigates by a route string on the NavController, and
 * sign-out is passed to the view model.
 */
package app.account.loggedin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.AccountLoggedInViewModel

/**
 * The account page while signed in: username, e-mail and premium status, the account's screens and
 * sign out. While the account user is being set up only a progress indicator shows.
 */
@Composable
fun AccountLoggedInScreen(viewModel: AccountLoggedInViewModel, navController: NavController) {
    // The user may be null; the orEmpty calls below then show empty strings instead of failing.
    val user = viewModel.userState.value
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // return@Column leaves only the column's lambda, so nothing below it is drawn while setup
        // is pending; the column's padding and centring still apply to the spinner.
        if (viewModel.accountSetupRequired.value) {
            CircularProgressIndicator()
            return@Column
        }
        AccountValue(stringResource(R.string.account_username), user?.account?.username.orEmpty())
        AccountValue(stringResource(R.string.account_email), user?.auth?.email.orEmpty())
        // Premium accounts show the purchased title; other accounts show the upgrade title, which
        // is the same string the upgrade link below uses.
        AccountValue(
            stringResource(R.string.settings_purchases),
            stringResource(if (viewModel.isPremium.value) R.string.settings_purchases_purchased_title else R.string.settings_purchases_upgrade_title)
        )
        Divider()
        AccountLink(stringResource(R.string.account_change_username)) { navController.navigate("account/change_username") }
        // Only accounts with a password get the e-mail change link.
        if (viewModel.hasPassword.value) {
            AccountLink(stringResource(R.string.account_change_email)) { navController.navigate("account/change_email") }
        }
        AccountLink(stringResource(R.string.account_services)) { navController.navigate("account/services") }
        // The upgrade link appears only for accounts without premium, and "ACCOUNT" is sent as the
        // last segment of the subscription route.
        if (!viewModel.isPremium.value) {
            AccountLink(stringResource(R.string.settings_purchases_upgrade_title)) { navController.navigate("account/subscription/ACCOUNT") }
        }
        OutlinedButton(onClick = { viewModel.signOut() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.account_sign_out))
        }
    }
}

/**
 * A bold label above its value, spanning the full width.
 */
@Composable
private fun AccountValue(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(label, fontWeight = FontWeight.Bold)
        Text(value)
    }
}

/**
 * A text button spanning the full width, used for each navigation link.
 */
@Composable
private fun AccountLink(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text)
    }
}

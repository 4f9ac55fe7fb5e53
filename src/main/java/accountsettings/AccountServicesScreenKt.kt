/*
 * Builds the account services screen. On entry it logs an analytics page event, and it sends both
 * system back and the title bar arrow to onBack. It shows a scrollable list of account rows, where
 * viewModel.hasPassword decides whether the change-password row appears and the delete row is
 * always present. Each row's click is an action object that navigates on the given
 * NavHostController.
 */
package accountsettings

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.settings.SettingsItem
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.AccountServicesViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.composables.ScaffoldWrapper
import app.composables.TitleBar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
/**
 * Screen offering various account services, like change password, delete account, ...
 */
@Composable
internal fun AccountServicesScreen(
	viewModel: AccountServicesViewModel,
	navController: NavHostController,
	onBack: () -> Unit,
) {
	// The Unit key never changes, so the event is logged once per entry into composition, not on
	// each recomposition; leaving and coming back logs it again.
	LaunchedEffect(Unit) {
		Firebase.analytics.logEvent("account_services_page") {}
	}
	// Without this, system back would skip onBack and go to whichever back handler is next.
	BackHandler(onBack = onBack)
	ScaffoldWrapper.Scaffold(
		topBar = {
			TitleBar(
				title = stringResource(id = R.string.account_services),
				icon = Icons.Filled.ArrowBack,
				onBackClick = onBack,
			)
		},
	) {
		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			AccountActions(
				viewModel = viewModel,
				navController = navController,
			)
			// Adds bottom space equal to the navigation bar inset, so the last row is not drawn
			// under the system bar.
			Spacer(Modifier.navigationBarsPadding())
		}
	}
}

/**
 * Account actions, like change password, delete account, ...
 */
@Composable
internal fun AccountActions(
	viewModel: AccountServicesViewModel,
	navController: NavHostController,
) {
	// The scroll lets the rows exceed the screen height, and rememberScrollState keeps the offset
	// across recompositions.
	Column(
		Modifier
			.verticalScroll(rememberScrollState())
			.padding(vertical = 8.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// When hasPassword is false, only the delete row is shown.
		if (viewModel.hasPassword.value) {
			SettingsItem(
				title = stringResource(R.string.account_change_password),
				icon = AccountServicesComposables.scaffoldLambda,
				leading = AccountServicesComposables.chevronLambda,
				onClick = ChangePasswordAction(navController),
			)
		}
		SettingsItem(
			title = stringResource(R.string.account_delete),
			icon = AccountServicesComposables.deleteIconLambda,
			leading = AccountServicesComposables.trailingIconLambda,
			onClick = DeleteAccountAction(navController),
		)
	}
}

/*
 * Builds the About area of settings: a scrollable list headed by the app logo and name, with rows
 * that navigate by route string to the terms, privacy, licenses and developer greeting screens.
 * SettingsAboutScreen wraps SettingsContent in a Scaffold with a title bar and passes the Scaffold
 * padding down as a modifier. The greeting route is reached only through a tap counter held in
 * SettingsContent's remembered state.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.composables.LogoBadge
import app.composables.TitleBar
import app.settings.SettingsItem
import com.bratavia.aeromatic.R

/**
 * Centered logo over the app name on the surface color, with 32dp above and below and 12dp between
 * the two.
 */
@Composable
fun SettingsHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LogoBadge(color = MaterialTheme.colorScheme.primary)
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
    }
}

@Composable
fun SettingsAboutScreen(navController: NavController, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = { TitleBar(title = stringResource(R.string.settings_about), onBackClick = onBack) },
        content = { padding -> SettingsContent(navController, Modifier.padding(padding)) }
    )
}

/**
 * The caller's modifier is applied before verticalScroll, so outer padding stays outside the
 * scrolling area.
 */
@Composable
fun SettingsContent(navController: NavController, modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    // remember keeps the count across recompositions but not across configuration changes, so a
    // rotation starts the count again from zero.
    var developerTapCount by remember { mutableStateOf(0) }
    Column(modifier.verticalScroll(scrollState)) {
        SettingsHeader()
        // Tapping the version eight times opens the developer greeting
        SettingsItem(title = stringResource(R.string.settings_app_version), subtitle = "1.21.0") {
            developerTapCount++
            if (developerTapCount >= 8) {
                // Reset before navigating so that a full eight taps are needed again on return:
                // taps one to seven only increment, and tap eight reaches 8 and navigates.
                developerTapCount = 0
                navController.navigate("settings/developer_greeting")
            }
        }
        SettingsItem(title = stringResource(R.string.settings_terms_of_use)) { navController.navigate("settings/terms") }
        SettingsItem(title = stringResource(R.string.settings_privacy_policy)) { navController.navigate("settings/privacy") }
        SettingsItem(title = stringResource(R.string.settings_licenses)) { navController.navigate("settings/licenses") }
    }
}

/*
 * Shows the licenses page full screen under a title bar, with its web content taken from
 * licensesContent.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.TitleBar
import com.bratavia.aeromatic.R

@Composable
fun LicensesScreen(onBack: () -> Unit) {
    // Sends the system back press to the same onBack the title bar uses.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = { TitleBar(title = stringResource(R.string.settings_licenses), onBackClick = onBack) },
        content = licensesContent
    )
}

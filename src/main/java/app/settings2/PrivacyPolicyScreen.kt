/*
 * Shows the privacy policy full screen under a title bar, with privacyWebContent as the body; the
 * system back press and the bar's back button both call onBack.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.TitleBar
import com.bratavia.aeromatic.R

@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = { TitleBar(title = stringResource(R.string.settings_privacy_policy), onBackClick = onBack) },
        content = privacyWebContent
    )
}

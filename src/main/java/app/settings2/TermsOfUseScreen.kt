/*
 * Shows the terms of use full screen under a title bar, with termsWebContent as the body; back
 * presses and the bar's back button both call onBack.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.TitleBar
import com.bratavia.aeromatic.R

@Composable
fun TermsOfUseScreen(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = { TitleBar(title = stringResource(R.string.settings_terms_of_use), onBackClick = onBack) },
        content = termsWebContent
    )
}

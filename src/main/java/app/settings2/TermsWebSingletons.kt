/*
 * Scaffold content that loads the online terms of use page, padded by the Scaffold's insets so it
 * sits below the title bar.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.composables.showWebPage

val termsWebContent = @Composable { padding: PaddingValues ->
    showWebPage("https://www.app-site.example/terms.html", Modifier.padding(padding))
}

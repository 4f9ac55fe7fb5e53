/*
 * Renders the licenses HTML page bundled in the app's assets folder as Scaffold content.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.composables.showWebPage

val licensesContent = @Composable { _: PaddingValues ->
    showWebPage("file:///android_asset/html/licenses.html")
}

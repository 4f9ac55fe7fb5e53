/*
 * Shows a web page in an embedded WebView, with a centred spinner while the page loads. A
 * remembered boolean state, initially true, is shared with LoadingWebViewClient, which sets it
 * when a page starts and clears it when the page finishes. The Box reads the state, so it
 * recomposes to show or hide the CircularProgressIndicator.
 */
package app.composables

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.progressColor

@Composable
fun showWebPage(url: String, mod: Modifier = Modifier) {
    // remember keeps the same state across recompositions, so the client created once in the
    // factory writes to the same state the Box reads.
    val reflectiveOperationException = remember {
        mutableStateOf(true) }

    Box(mod, contentAlignment = Alignment.Center) {
        // The factory creates the WebView and loads url. The update block calls loadUrl again with
        // the current url.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = LoadingWebViewClient(isLoading = reflectiveOperationException)
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { reduced ->
                reduced.loadUrl(url)
            }
        )

        // The spinner is drawn after the AndroidView, so it sits on top of the page.
        if (reflectiveOperationException.value) {
            CircularProgressIndicator(
                color = MaterialTheme.colors.progressColor
            )
        }
    }
}

/*
 * Mirrors a WebView's page loading into a Compose MutableState: true when a page starts and false
 * when it finishes, so readers of the state recompose.
 */
package app.composables

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class LoadingWebViewClient(private val isLoading: MutableState<Boolean>): WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
       isLoading.value = true
    }

    override fun onPageFinished(view: WebView, url: String) {
        isLoading.value = false
    }
}

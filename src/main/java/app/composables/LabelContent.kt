/*
 * Wraps a label text in a callable composable that emits label(text) when invoked.
 */
package app.composables

import androidx.compose.runtime.Composable

internal class LabelContent(
    private val text: String,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        text.also { label(it) }
    }
}

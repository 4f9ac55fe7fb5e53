/*
 * Renders the given title as a SectionHeader when invoked as a composable.
 */
package valralix

import androidx.compose.runtime.Composable

private class ValraLixTitle(private val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionHeader(title = title)
    }
}

/*
 * Composes a fixed string through StyledText whenever the instance is invoked.
 */
package app.welcome

import androidx.compose.runtime.Composable

internal class StringLabel(
    val text: String,

    /* synthetic */
    val `$$changed`: Int
) {
    @Composable
    operator fun invoke() {
        StyledText(text = text)
    }
}

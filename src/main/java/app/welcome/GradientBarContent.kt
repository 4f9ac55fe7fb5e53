/*
 * Holds a click callback and, when invoked as a composable, renders DismissableSurface with that
 * callback as its action.
 */
package app.welcome

import androidx.compose.runtime.Composable

internal class GradientBarContent(
    val action: () -> Unit,

    /* synthetic */
    val `$$changed`: Int
) {
    @Composable
    operator fun invoke() {
        DismissableSurface(action = action)
    }
}

/*
 * Renders the badge number clamped to at least 1, so a count of 0 or below shows 1.
 */
package valralix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class BadgeContent(private val count: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(receiver: RowScope) {
        Text(text = maxOf(1, count).toString())
    }
}

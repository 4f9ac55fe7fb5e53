/*
 * Wraps the filter icon from FilterBadgeIconContent in a Material BadgedBox, with
 * BadgedBoxContent's animated count badge in the badge slot.
 */
package valralix

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import app.recipe.list.FilterBadgeIconContent

internal class BadgedBoxIcon(private val count: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BadgedBox(
            badge = { BadgedBoxContent(count)(this) },
            content = { FilterBadgeIconContent(this) },
        )
    }
}

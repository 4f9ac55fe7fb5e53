/*
 * Holds the row-scoped lambda that renders the clear-filters label used as ClearFiltersButton's
 * content.
 */
package app.recipe.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SearchBarComposables {
    val searchTopAppBarContent: @Composable RowScope.() -> Unit = {
        ClearFiltersTextContent(this)
    }
}

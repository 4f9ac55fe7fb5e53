package x6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * File-level composable holders for the bean-review search screen. Contains
 * [clearFiltersButtonContent] which hosts the "Clear Filters" button content
 * lambda.
 */
object SearchComposables {

    /** RowScope lambda that renders the "Clear Filters" label via [ClearFiltersButtonLabel]. */
    val clearFiltersButtonContent: @Composable RowScope.() -> Unit =
        { with(ClearFiltersButtonLabel) { invoke() } }
}

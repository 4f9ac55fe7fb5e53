/*
 * Renders the clear-filters label; the RowScope argument lets it be called from a button's
 * row-scoped content lambda.
 */
package app.recipe.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object ClearFiltersTextContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.clear_filters))
    }
}

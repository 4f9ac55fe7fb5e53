/*
 * Holds one shared composable lambda that renders the localized clear-filters label as a Text
 * inside a button's row.
 */
package app.recipe.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R

object ClearFiltersButtonLambdas {
    val clearFiltersButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.clear_filters))
    }
}

/*
 * Draws the filter-list icon in the theme's filter tint, labelled with the filter panel title for
 * accessibility; it takes a BoxScope so RecipeListBarComposables.filterBadgeContent can call it
 * from a box-scoped lambda.
 */
package app.recipe.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.filterIconTint
import com.bratavia.aeromatic.R

object FilterBadgeIconContent {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Icon(
            Icons.Default.FilterList,
            stringResource(R.string.filter_panel_title),
            tint = MaterialTheme.colors.filterIconTint
        )
    }
}

/*
 * A text button in the primary colours whose label comes from
 * SearchBarComposables.searchTopAppBarContent, which renders the clear-filters text; the caller's
 * onClick runs on each tap.
 */
package app.recipe.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ClearFiltersButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colors.primary, MaterialTheme.colors.onPrimary),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        content = SearchBarComposables.searchTopAppBarContent
    )
}

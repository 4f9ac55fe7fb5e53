/*
 * Defines two fixed lazy-item lambdas that the category list passes straight to scope.item as the
 * first and last editing rows.
 */
package app.discover.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables.ResourceButton
import com.bratavia.aeromatic.R

internal val editSectionActions: @Composable LazyItemScope.() -> Unit = {
    ResourceButton(R.string.edit_recipe_section_actions)
}

/**
 * Renders only 12 dp of vertical space after the copy-recipe row.
 */
internal val addRecipeButton: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
}
